/*
 * Enum-like class with eleven APN-type constants whose int values differ from their slots in
 * __values. UNKNOWN is 0, and the rest run 1, 2, 4 and so on up to 512, each a single bit. The
 * constructor takes the slot and the value separately, and convert searches by value or by name.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class APNTYPE {
    private String __T = new String();
    private int __value;
    private static APNTYPE[] __values = new APNTYPE[11];
    public static final int _APNTYPE_UNKNOWN = 0;
    public static final APNTYPE APNTYPE_UNKNOWN = new APNTYPE(0, 0, "APNTYPE_UNKNOWN");
    public static final int _APNTYPE_DEFAULT = 1;
    public static final APNTYPE APNTYPE_DEFAULT = new APNTYPE(1, 1, "APNTYPE_DEFAULT");
    public static final int _APNTYPE_CMNET = 2;
    public static final APNTYPE APNTYPE_CMNET = new APNTYPE(2, 2, "APNTYPE_CMNET");
    public static final int _APNTYPE_CMWAP = 4;
    public static final APNTYPE APNTYPE_CMWAP = new APNTYPE(3, 4, "APNTYPE_CMWAP");
    public static final int _APNTYPE_WIFI = 8;
    public static final APNTYPE APNTYPE_WIFI = new APNTYPE(4, 8, "APNTYPE_WIFI");
    public static final int _APNTYPE_UNINET = 16;
    public static final APNTYPE APNTYPE_UNINET = new APNTYPE(5, 16, "APNTYPE_UNINET");
    public static final int _APNTYPE_UNIWAP = 32;
    public static final APNTYPE APNTYPE_UNIWAP = new APNTYPE(6, 32, "APNTYPE_UNIWAP");
    public static final int _APNTYPE_NET = 64;
    public static final APNTYPE APNTYPE_NET = new APNTYPE(7, 64, "APNTYPE_NET");
    public static final int _APNTYPE_WAP = 128;
    public static final APNTYPE APNTYPE_WAP = new APNTYPE(8, 128, "APNTYPE_WAP");
    public static final int _APNTYPE_CTNET = 256;
    public static final APNTYPE APNTYPE_CTNET = new APNTYPE(9, 256, "APNTYPE_CTNET");
    public static final int _APNTYPE_CTWAP = 512;
    public static final APNTYPE APNTYPE_CTWAP = new APNTYPE(10, 512, "APNTYPE_CTWAP");

    public String toString() {
        return this.__T;
    }

    /**
     * index picks the array slot, while value is what value() and convert(int) use. For example,
     * APNTYPE_WIFI sits at slot 4 with value 8.
     */
    private APNTYPE(int index, int value, String __T) {
        this.__T = __T;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Example: convert(16) checks values 0, 1, 2, 4 and 8, then matches 16 at slot 5 and returns
     * APNTYPE_UNINET. convert(3) matches nothing.
     */
    public static APNTYPE convert(int value) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].value() == value) {
                return __values[i];
            }
        }

        // With assertions enabled this throws AssertionError. Otherwise the method falls through
        // and returns null, and the same holds in the String overload.
        assert false;

        return null;
    }

    public static APNTYPE convert(String T) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].toString().equals(T)) {
                return __values[i];
            }
        }

        assert false;

        return null;
    }

    public int value() {
        return this.__value;
    }
}
