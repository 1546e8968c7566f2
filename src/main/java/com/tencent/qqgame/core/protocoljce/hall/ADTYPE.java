/*
 * Enum-like class with two ad-type constants, 0 and 1. Each can be reached by int through
 * convert(int) or by name through convert(String), and null is returned when there is no match.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class ADTYPE {
    private String __T = new String();
    private int __value;
    /**
     * Shared by the class rather than by each instance. Adding a constant means raising this size
     * of 2 so the new index has a slot.
     */
    private static ADTYPE[] __values = new ADTYPE[2];
    public static final int _ADTYPE_PIC = 0;
    public static final ADTYPE ADTYPE_PIC = new ADTYPE(0, "ADTYPE_PIC");
    public static final int _ADTYPE_WORD = 1;
    public static final ADTYPE ADTYPE_WORD = new ADTYPE(1, "ADTYPE_WORD");

    public String toString() {
        return this.__T;
    }

    private ADTYPE(int index, String __T) {
        this.__T = __T;
        this.__value = index;
        __values[index] = this;
    }

    public static ADTYPE convert(int value) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    public static ADTYPE convert(String T) {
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
