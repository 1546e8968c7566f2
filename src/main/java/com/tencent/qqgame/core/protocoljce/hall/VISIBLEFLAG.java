/*
 * Defines three VISIBLEFLAG constants with single-bit values 1, 2 and 4 and maps between constant,
 * value and name through __values, which the private constructor fills.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class VISIBLEFLAG {

    /**
     * ALL lands in slot 0; GAMEVIP and SUPERQQ follow at 1 and 2 from the static block.
     */
    private VISIBLEFLAG(int i, String s) {
        __T = new String();
        __T = s;
        __value = i;
        __values[__count++] = this;
    }

    public static VISIBLEFLAG convert(String s) {
        for (int i = 0; i < __values.length; i++)
            if (__values[i].toString().equals(s))
                return __values[i];

        return null;
    }

    /**
     * Exact match only: 2 returns VISIBLEFLAG_GAMEVIP, but a combined mask such as 2 and 4
     * together, 6, returns null.
     */
    public static VISIBLEFLAG convert(int i) {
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

    public static final int _VISIBLEFLAG_ALL = 1;
    public static final int _VISIBLEFLAG_GAMEVIP = 2;
    public static final int _VISIBLEFLAG_SUPERQQ = 4;
    /**
     * Three slots for three constants; a fourth constant would overflow it during class
     * initialization.
     */
    private static VISIBLEFLAG __values[] = new VISIBLEFLAG[3];
    // next free slot in __values; values are flags and cannot serve as indexes
    private static int __count;
    public static final VISIBLEFLAG VISIBLEFLAG_ALL = new VISIBLEFLAG(1,
            "VISIBLEFLAG_ALL");
    public static final VISIBLEFLAG VISIBLEFLAG_GAMEVIP;
    public static final VISIBLEFLAG VISIBLEFLAG_SUPERQQ;
    private String __T;
    private int __value;

    static {
        VISIBLEFLAG_GAMEVIP = new VISIBLEFLAG(2, "VISIBLEFLAG_GAMEVIP");
        VISIBLEFLAG_SUPERQQ = new VISIBLEFLAG(4, "VISIBLEFLAG_SUPERQQ");
    }
}
