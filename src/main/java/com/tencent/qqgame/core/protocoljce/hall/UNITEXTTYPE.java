/*
 * Defines four UNITEXTTYPE constants with values 1, 2, 4 and 8 and converts between constant, int
 * value and name. Each private constructor call records itself in __values, and both convert
 * methods scan that array, returning null when nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class UNITEXTTYPE {

    /**
     * Runs only during class initialization; slots fill in textual order: INVITED 0, MSF 1,
     * SCRMATCH 2, then NEW at 3 from the static block.
     */
    private UNITEXTTYPE(int i, String s) {
        __T = new String();
        __T = s;
        __value = i;
        __values[__count++] = this;
    }

    public static UNITEXTTYPE convert(String s) {
        for (int i = 0; i < __values.length; i++)
            if (__values[i].toString().equals(s))
                return __values[i];

        return null;
    }

    /**
     * Matches one exact value only, so a combined value such as 2 and 4 together, 6, returns null.
     */
    public static UNITEXTTYPE convert(int i) {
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

    public static final int _UNITEXTTYPE_INVITED = 2;
    public static final int _UNITEXTTYPE_MSF = 8;
    public static final int _UNITEXTTYPE_NEW = 1;
    public static final int _UNITEXTTYPE_SCRMATCH = 4;
    /**
     * Its length must equal the number of constants; one more constructor call would overflow it
     * while the class initializes.
     */
    private static UNITEXTTYPE __values[] = new UNITEXTTYPE[4];
    // next free slot in __values; values are flags and cannot serve as indexes
    private static int __count;
    public static final UNITEXTTYPE UNITEXTTYPE_INVITED = new UNITEXTTYPE(2,
            "UNITEXTTYPE_INVITED");
    public static final UNITEXTTYPE UNITEXTTYPE_MSF = new UNITEXTTYPE(8,
            "UNITEXTTYPE_MSF");
    public static final UNITEXTTYPE UNITEXTTYPE_NEW;
    public static final UNITEXTTYPE UNITEXTTYPE_SCRMATCH = new UNITEXTTYPE(4,
            "UNITEXTTYPE_SCRMATCH");
    private String __T;
    private int __value;

    static {
        UNITEXTTYPE_NEW = new UNITEXTTYPE(1, "UNITEXTTYPE_NEW");
    }
}
