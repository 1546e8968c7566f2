/*
 * Wraps a single show-style constant with value 0 in an enum-like class. The instance registers
 * itself in the one-slot __values array and can be looked up by int value or by name.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class ADPICSHOWSTYLE {
    private String __T = new String();
    private int __value;
    private static ADPICSHOWSTYLE[] __values = new ADPICSHOWSTYLE[1];
    public static final int _ADPICSHOWSTYLE_DOWN2UP = 0;
    public static final ADPICSHOWSTYLE ADPICSHOWSTYLE_DOWN2UP = new ADPICSHOWSTYLE(0, "ADPICSHOWSTYLE_DOWN2UP");

    public String toString() {
        return this.__T;
    }

    private ADPICSHOWSTYLE(int index, String __T) {
        this.__T = __T;
        this.__value = index;
        __values[index] = this;
    }

    /**
     * With only one entry, convert(0) returns ADPICSHOWSTYLE_DOWN2UP and any other value returns
     * null.
     */
    public static ADPICSHOWSTYLE convert(int value) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    public static ADPICSHOWSTYLE convert(String T) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].toString().equals(T)) {
                return __values[i];
            }
        }

        return null;
    }

    public int value() {
        return this.__value;
    }
}
