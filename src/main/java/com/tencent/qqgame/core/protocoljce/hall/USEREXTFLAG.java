/*
 * Defines three USEREXTFLAG constants whose values are single bits, 1, 0x40000000 and 0x20000000,
 * and converts between constant, value and name via the __values array that the private
 * constructor fills.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class USEREXTFLAG {

    /**
     * Slots: ADMIN 0 from its inline initializer, then GAMEVIP 1 and SUPERQQ 2 from the static
     * block.
     */
    private USEREXTFLAG(int i, String s) {
        __T = new String();
        __T = s;
        __value = i;
        __values[__count++] = this;
    }

    /**
     * Returns null for a null name or for any name not matching exactly.
     */
    public static USEREXTFLAG convert(String s) {
        for (int i = 0; i < __values.length; i++)
            if (__values[i].toString().equals(s))
                return __values[i];

        return null;
    }

    /**
     * Only an exact value matches, so a combined word such as 1 plus 0x20000000, 0x20000001,
     * returns null.
     */
    public static USEREXTFLAG convert(int i) {
        for (int j = 0; j < __values.length; j++)
            if (__values[j].value() == i)
                return __values[j];

        return null;
    }

    public String toString() {
        return __T;
    }

    public int value() {
        return __value;
    }

    public static final int _USEREXTFLAG_ADMIN = 1;
    public static final int _USEREXTFLAG_GAMEVIP = 0x40000000;
    public static final int _USEREXTFLAG_SUPERQQ = 0x20000000;
    private static USEREXTFLAG __values[] = new USEREXTFLAG[3];
    // next free slot in __values; values are flags and cannot serve as indexes
    private static int __count;
    public static final USEREXTFLAG USEREXTFLAG_ADMIN = new USEREXTFLAG(1,
            "USEREXTFLAG_ADMIN");
    public static final USEREXTFLAG USEREXTFLAG_GAMEVIP;
    public static final USEREXTFLAG USEREXTFLAG_SUPERQQ;
    private String __T;
    private int __value;

    static {
        USEREXTFLAG_GAMEVIP = new USEREXTFLAG(0x40000000,
                "USEREXTFLAG_GAMEVIP");
        USEREXTFLAG_SUPERQQ = new USEREXTFLAG(0x20000000,
                "USEREXTFLAG_SUPERQQ");
    }
}
