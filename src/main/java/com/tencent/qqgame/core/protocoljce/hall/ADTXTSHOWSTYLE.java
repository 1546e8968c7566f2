/*
 * Enum-like class with two text show-style constants, values 0 and 1. Each instance keeps its
 * value and name and is stored in __values, so convert can find it again by either.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class ADTXTSHOWSTYLE {
    private String __T = new String();
    private int __value;
    private static ADTXTSHOWSTYLE[] __values = new ADTXTSHOWSTYLE[2];
    public static final int _ADTXTSHOWSTYLE_SILENCE = 0;
    public static final ADTXTSHOWSTYLE ADTXTSHOWSTYLE_SILENCE = new ADTXTSHOWSTYLE(0, "ADTXTSHOWSTYLE_SILENCE");
    public static final int _ADTXTSHOWSTYLE_RIGHT2LEFT = 1;
    public static final ADTXTSHOWSTYLE ADTXTSHOWSTYLE_RIGHT2LEFT = new ADTXTSHOWSTYLE(1, "ADTXTSHOWSTYLE_RIGHT2LEFT");

    public String toString() {
        return this.__T;
    }

    /**
     * The value equals the array index, so the constants must use indices 0 and 1 with no gaps. An
     * empty slot would make convert throw NullPointerException when it reaches it.
     */
    private ADTXTSHOWSTYLE(int index, String __T) {
        this.__T = __T;
        this.__value = index;
        __values[index] = this;
    }

    public static ADTXTSHOWSTYLE convert(int value) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    public static ADTXTSHOWSTYLE convert(String T) {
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
