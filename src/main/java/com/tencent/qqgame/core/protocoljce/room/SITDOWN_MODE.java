/*
 * Turns the sit-down mode codes into named singleton objects and converts codes or constant names
 * back into them. Code 1 has no instance, so the constructor places instances by a running counter
 * instead of by code. Both convert methods scan the seven filled slots in order and answer null
 * when none matches.
 */
package com.tencent.qqgame.core.protocoljce.room;

public final class SITDOWN_MODE
{

    public static final int _SITMODE_ENTER_FRIEND_TABLE = 5;
    public static final int _SITMODE_NORMAL = 0;
    public static final int _SITMODE_QUICKPLAY = 2;
    public static final int _SITMODE_REPLAY = 3;
    public static final int _SITMODE_SWITCHTABLE = 4;
    public static final int _SITMODE_VISITOR_ANSWER_INVITE = 7;
    public static final int _SITMODE_VISITOR_CREATE_TABLE = 6;
    /**
     * Seven slots, one per instance; no code is ever used as an index, so the size does not need
     * to exceed the largest code, 7.
     */
    private static SITDOWN_MODE __values[] = new SITDOWN_MODE[7];
    // next free slot in __values; values are not contiguous, so they cannot index the array
    private static int __count;
    public static final SITDOWN_MODE SITMODE_ENTER_FRIEND_TABLE;
    public static final SITDOWN_MODE SITMODE_NORMAL;
    public static final SITDOWN_MODE SITMODE_QUICKPLAY;
    public static final SITDOWN_MODE SITMODE_REPLAY;
    public static final SITDOWN_MODE SITMODE_SWITCHTABLE;
    public static final SITDOWN_MODE SITMODE_VISITOR_ANSWER_INVITE;
    public static final SITDOWN_MODE SITMODE_VISITOR_CREATE_TABLE;
    private String __T;
    private int __value;

    private SITDOWN_MODE(int i, String s)
    {
        __T = new String();
        __T = s;
        __value = i;
        __values[__count++] = this;
    }

    public static SITDOWN_MODE convert(int i)
    {
        // Slot and code differ past the gap: convert(2) finds SITMODE_QUICKPLAY in slot 1, and
        // convert(1) compares all seven values and returns null.
        for(int j = 0; j < __values.length; j++)
            if(__values[j].value() == i)
                return __values[j];

        return null;
    }

    public static SITDOWN_MODE convert(String s)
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
        // The order here fixes each instance's slot, and it must run after __values is
        // initialized, which that field's earlier declaration ensures.
        SITMODE_NORMAL = new SITDOWN_MODE(0, "SITMODE_NORMAL");
        SITMODE_QUICKPLAY = new SITDOWN_MODE(2, "SITMODE_QUICKPLAY");
        SITMODE_REPLAY = new SITDOWN_MODE(3, "SITMODE_REPLAY");
        SITMODE_SWITCHTABLE = new SITDOWN_MODE(4, "SITMODE_SWITCHTABLE");
        SITMODE_ENTER_FRIEND_TABLE = new SITDOWN_MODE(5, "SITMODE_ENTER_FRIEND_TABLE");
        SITMODE_VISITOR_CREATE_TABLE = new SITDOWN_MODE(6, "SITMODE_VISITOR_CREATE_TABLE");
        SITMODE_VISITOR_ANSWER_INVITE = new SITDOWN_MODE(7, "SITMODE_VISITOR_ANSWER_INVITE");
    }
}
