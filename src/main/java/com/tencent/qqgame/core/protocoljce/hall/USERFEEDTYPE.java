/*
 * Defines two USERFEEDTYPE constants, OWN = 1 and FRIEND = 2, and converts between constant, int
 * value and name; each constructor call appends to __values, which both convert methods scan,
 * returning null when nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class USERFEEDTYPE {

    /**
     * OWN takes slot 0 from its inline initializer; FRIEND takes slot 1 when the static block
     * runs.
     */
    private USERFEEDTYPE(int i, String s) {
        __T = new String();
        __T = s;
        __value = i;
        __values[__count++] = this;
    }

    public static USERFEEDTYPE convert(String s) {
        for (int i = 0; i < __values.length; i++)
            if (__values[i].toString().equals(s))
                return __values[i];

        return null;
    }

    /**
     * For example 2 returns USERFEEDTYPE_FRIEND after checking slot 0; 0 returns null.
     */
    public static USERFEEDTYPE convert(int i) {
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

    public static final int _USERFEEDTYPE_FRIEND = 2;
    public static final int _USERFEEDTYPE_OWN = 1;
    private static USERFEEDTYPE __values[] = new USERFEEDTYPE[2];
    // next free slot in __values; values start at 1 and cannot serve as indexes
    private static int __count;
    public static final USERFEEDTYPE USERFEEDTYPE_FRIEND;
    public static final USERFEEDTYPE USERFEEDTYPE_OWN = new USERFEEDTYPE(1,
            "USERFEEDTYPE_OWN");
    private String __T;
    private int __value;

    static {
        USERFEEDTYPE_FRIEND = new USERFEEDTYPE(2, "USERFEEDTYPE_FRIEND");
    }
}
