/*
 * Defines five UPDATETYPE constants with values 1 to 5 and looks them up by int value or by name
 * through the __values array filled by the private constructor; a lookup with no match returns
 * null.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class UPDATETYPE {

    /**
     * Slot order follows initialization: CLOSE 0, DELETE 1, PAUSE 2, PRE 3, and UPDATE, created in
     * the static block, 4.
     */
    private UPDATETYPE(int i, String s) {
        __T = new String();
        __T = s;
        __value = i;
        __values[__count++] = this;
    }

    public static UPDATETYPE convert(String s) {
        for (int i = 0; i < __values.length; i++)
            if (__values[i].toString().equals(s))
                return __values[i];

        return null;
    }

    /**
     * Linear scan: for 2 it walks to slot 4 and returns UPDATETYPE_UPDATE; for 6 it returns null.
     */
    public static UPDATETYPE convert(int i) {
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

    public static final int _UPDATETYPE_CLOSE = 4;
    public static final int _UPDATETYPE_DELETE = 1;
    public static final int _UPDATETYPE_PAUSE = 3;
    public static final int _UPDATETYPE_PRE = 5;
    public static final int _UPDATETYPE_UPDATE = 2;
    /**
     * Holds exactly five entries; another constant would need a larger array.
     */
    private static UPDATETYPE __values[] = new UPDATETYPE[5];
    // next free slot in __values; values start at 1 and cannot serve as indexes
    private static int __count;
    public static final UPDATETYPE UPDATETYPE_CLOSE = new UPDATETYPE(4,
            "UPDATETYPE_CLOSE");
    public static final UPDATETYPE UPDATETYPE_DELETE = new UPDATETYPE(1,
            "UPDATETYPE_DELETE");
    public static final UPDATETYPE UPDATETYPE_PAUSE = new UPDATETYPE(3,
            "UPDATETYPE_PAUSE");
    public static final UPDATETYPE UPDATETYPE_PRE = new UPDATETYPE(5,
            "UPDATETYPE_PRE");
    public static final UPDATETYPE UPDATETYPE_UPDATE;
    private String __T;
    private int __value;

    static {
        UPDATETYPE_UPDATE = new UPDATETYPE(2, "UPDATETYPE_UPDATE");
    }
}
