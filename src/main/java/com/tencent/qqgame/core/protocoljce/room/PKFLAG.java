/*
 * Wraps the three packet-flag codes 0–2 as named singletons, with lookups by code or by constant
 * name that return null for anything unknown. Because the codes are contiguous from zero, each
 * instance stores itself in __values at the index equal to its code.
 */
package com.tencent.qqgame.core.protocoljce.room;

public final class PKFLAG
{

    public static final int _PKFLAG_CRYPT = 2;
    public static final int _PKFLAG_HY = 1;
    public static final int _PKFLAG_OWN = 0;
    private static PKFLAG __values[] = new PKFLAG[3];
    public static final PKFLAG PKFLAG_CRYPT;
    public static final PKFLAG PKFLAG_HY;
    public static final PKFLAG PKFLAG_OWN;
    private String __T;
    private int __value;

    private PKFLAG(int i, String s)
    {
        __T = new String();
        __T = s;
        __value = i;
        // Uses the code as the array index, so any code outside 0–2 would throw
        // ArrayIndexOutOfBoundsException during class initialization.
        __values[i] = this;
    }

    public static PKFLAG convert(int i)
    {
        for(int j = 0; j < __values.length; j++)
            if(__values[j].value() == i)
                return __values[j];

        return null;
    }

    public static PKFLAG convert(String s)
    {
        for(int i = 0; i < __values.length; i++)
            if(__values[i].toString().equals(s))
                return __values[i];

        return null;
    }

    public String toString()
    {
        return __T;
    }

    public int value()
    {
        return __value;
    }

    static 
    {
        PKFLAG_OWN = new PKFLAG(0, "PKFLAG_OWN");
        PKFLAG_HY = new PKFLAG(1, "PKFLAG_HY");
        PKFLAG_CRYPT = new PKFLAG(2, "PKFLAG_CRYPT");
    }
}
