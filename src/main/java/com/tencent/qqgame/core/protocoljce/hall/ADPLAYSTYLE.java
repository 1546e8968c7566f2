/*
 * Enum-like class with two play-style constants, values 0 and 1. The constructor registers each in
 * __values, so convert can map an int or a name back to the shared instance.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class ADPLAYSTYLE {
    private String __T = new String();
    private int __value;
    private static ADPLAYSTYLE[] __values = new ADPLAYSTYLE[2];
    public static final int _PLAYSTYLE_CONTINUE = 0;
    public static final ADPLAYSTYLE PLAYSTYLE_CONTINUE = new ADPLAYSTYLE(0, "PLAYSTYLE_CONTINUE");
    public static final int _PLAYSTYLE_ONCE = 1;
    public static final ADPLAYSTYLE PLAYSTYLE_ONCE = new ADPLAYSTYLE(1, "PLAYSTYLE_ONCE");

    public String toString() {
        return this.__T;
    }

    private ADPLAYSTYLE(int index, String __T) {
        this.__T = __T;
        this.__value = index;
        __values[index] = this;
    }

    public static ADPLAYSTYLE convert(int value) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    /**
     * Matching uses String.equals, so the name must match exactly, including case. A null argument
     * matches nothing and yields null.
     */
    public static ADPLAYSTYLE convert(String T) {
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
