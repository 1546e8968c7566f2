/*
 * Represents the three router login types, codes 0 to 2, as named singleton objects and maps codes
 * and names back to them. Each constructor call stores the instance at the array index equal to
 * its code. The convert methods scan all three slots and return null when nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.room;

public final class ROUTER_LOGIN_TYPE
{

    public static final int _LOGIN_TYPE_QQPWD = 0;
    public static final int _LOGIN_TYPE_SIGN = 1;
    public static final int _LOGIN_TYPE_VISITOR = 2;
    private static ROUTER_LOGIN_TYPE __values[] = new ROUTER_LOGIN_TYPE[3];
    public static final ROUTER_LOGIN_TYPE LOGIN_TYPE_QQPWD;
    public static final ROUTER_LOGIN_TYPE LOGIN_TYPE_SIGN;
    public static final ROUTER_LOGIN_TYPE LOGIN_TYPE_VISITOR;
    private String __T;
    private int __value;

    private ROUTER_LOGIN_TYPE(int i, String s)
    {
        __T = new String();
        __T = s;
        __value = i;
        // Direct indexing keeps slot and code equal: LOGIN_TYPE_VISITOR, code 2, lands in slot 2,
        // the last one the three-element array allows.
        __values[i] = this;
    }

    public static ROUTER_LOGIN_TYPE convert(int i)
    {
        for(int j = 0; j < __values.length; j++)
            if(__values[j].value() == i)
                return __values[j];

        return null;
    }

    public static ROUTER_LOGIN_TYPE convert(String s)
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
        LOGIN_TYPE_QQPWD = new ROUTER_LOGIN_TYPE(0, "LOGIN_TYPE_QQPWD");
        LOGIN_TYPE_SIGN = new ROUTER_LOGIN_TYPE(1, "LOGIN_TYPE_SIGN");
        LOGIN_TYPE_VISITOR = new ROUTER_LOGIN_TYPE(2, "LOGIN_TYPE_VISITOR");
    }
}
