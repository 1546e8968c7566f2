/*
 * Maps the integer kick-reason codes of the room protocol to named singleton objects and back. The
 * static initializer builds one instance per code, and each constructor call appends itself to
 * __values. Both convert methods scan that array linearly and return the matching instance or
 * null. Codes fall in two ranges, 0–5 and 1000–1004, so the array is filled in declaration order
 * rather than indexed by code.
 */
package com.tencent.qqgame.core.protocoljce.room;

public final class KICK_REASON
{

    public static final int _KICK_ACTION_EXCEPTION = 1004;
    public static final int _KICK_BY_PLAYER = 4;
    public static final int _KICK_CLEAR = 3;
    public static final int _KICK_DULL = 2;
    public static final int _KICK_MULTILOGIN = 1;
    public static final int _KICK_NOMONEY = 1001;
    public static final int _KICK_NOREADY = 1002;
    public static final int _KICK_NOSTART = 1003;
    public static final int _KICK_OFFLINE = 1000;
    public static final int _KICK_STOP_SVC = 5;
    public static final int _KICK_UPGRADE = 0;
    /**
     * Sized to exactly the eleven instances the static block creates; a twelfth constructor call
     * would overflow it, and any unfilled slot would make both convert loops dereference null.
     */
    private static KICK_REASON __values[] = new KICK_REASON[11];
    // next free slot in __values; values are not contiguous, so they cannot index the array
    private static int __count;
    public static final KICK_REASON KICK_ACTION_EXCEPTION;
    public static final KICK_REASON KICK_BY_PLAYER;
    public static final KICK_REASON KICK_CLEAR;
    public static final KICK_REASON KICK_DULL;
    public static final KICK_REASON KICK_MULTILOGIN;
    public static final KICK_REASON KICK_NOMONEY;
    public static final KICK_REASON KICK_NOREADY;
    public static final KICK_REASON KICK_NOSTART;
    public static final KICK_REASON KICK_OFFLINE;
    public static final KICK_REASON KICK_STOP_SVC;
    public static final KICK_REASON KICK_UPGRADE;
    private String __T;
    private int __value;

    private KICK_REASON(int i, String s)
    {
        __T = new String();
        __T = s;
        __value = i;
        // Works only because the __values initializer runs before the static block, being declared
        // earlier in the class.
        __values[__count++] = this;
    }

    public static KICK_REASON convert(int i)
    {
        // Linear scan: convert(1003) walks slots 0 to 9 and returns KICK_NOSTART; a code in a gap,
        // such as 6 or 999, falls through to null.
        for(int j = 0; j < __values.length; j++)
            if(__values[j].value() == i)
                return __values[j];

        return null;
    }

    public static KICK_REASON convert(String s)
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
        KICK_UPGRADE = new KICK_REASON(0, "KICK_UPGRADE");
        KICK_MULTILOGIN = new KICK_REASON(1, "KICK_MULTILOGIN");
        KICK_DULL = new KICK_REASON(2, "KICK_DULL");
        KICK_CLEAR = new KICK_REASON(3, "KICK_CLEAR");
        KICK_BY_PLAYER = new KICK_REASON(4, "KICK_BY_PLAYER");
        KICK_STOP_SVC = new KICK_REASON(5, "KICK_STOP_SVC");
        KICK_OFFLINE = new KICK_REASON(1000, "KICK_OFFLINE");
        KICK_NOMONEY = new KICK_REASON(1001, "KICK_NOMONEY");
        KICK_NOREADY = new KICK_REASON(1002, "KICK_NOREADY");
        KICK_NOSTART = new KICK_REASON(1003, "KICK_NOSTART");
        KICK_ACTION_EXCEPTION = new KICK_REASON(1004, "KICK_ACTION_EXCEPTION");
    }
}
