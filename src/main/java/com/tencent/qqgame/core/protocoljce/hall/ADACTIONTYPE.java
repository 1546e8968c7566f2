/*
 * Defines four fixed action-type constants in an enum-like class, each pairing an int value with
 * its own name string. The private constructor stores every instance in the static __values array
 * at its index. The two convert methods search that array linearly by value or by name and return
 * null when nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class ADACTIONTYPE {
    private String __T = new String();
    private int __value;
    /**
     * Must be declared before the constants, because static fields initialize in source order and
     * the constructors need this array already allocated. Its length of 4 must equal the number of
     * constants, since convert dereferences every slot.
     */
    private static ADACTIONTYPE[] __values = new ADACTIONTYPE[4];
    public static final int _ADACTIONTYPE_OPENURL = 0;
    public static final ADACTIONTYPE ADACTIONTYPE_OPENURL = new ADACTIONTYPE(0, "ADACTIONTYPE_OPENURL");
    public static final int _ADACTIONTYPE_STARTGAME = 1;
    public static final ADACTIONTYPE ADACTIONTYPE_STARTGAME = new ADACTIONTYPE(1, "ADACTIONTYPE_STARTGAME");
    public static final int _ADACTIONTYPE_SWICHSUBJECT = 2;
    public static final ADACTIONTYPE ADACTIONTYPE_SWICHSUBJECT = new ADACTIONTYPE(2, "ADACTIONTYPE_SWICHSUBJECT");
    public static final int _ADACTIONTYPE_IOS_INSTALL = 3;
    public static final ADACTIONTYPE ADACTIONTYPE_IOS_INSTALL = new ADACTIONTYPE(3, "ADACTIONTYPE_IOS_INSTALL");

    public String toString() {
        return this.__T;
    }

    private ADACTIONTYPE(int index, String __T) {
        this.__T = __T;
        this.__value = index;
        __values[index] = this;
    }

    public static ADACTIONTYPE convert(int value) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    public static ADACTIONTYPE convert(String T) {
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
