/*
 * Enum-like set of three task kinds: each constant stores itself in a static array at the slot
 * given by its number, and the two convert methods look a constant up by number or by name.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

public final class TASK_TYPE
{

    // must be initialized before the constants below register themselves
    private static TASK_TYPE __values[] = new TASK_TYPE[3];
    public static final int _T_TASK_CONTINUE = 0;
    public static final TASK_TYPE T_TASK_CONTINUE = new TASK_TYPE(0, "T_TASK_CONTINUE");
    public static final int _T_TASK_RAND = 1;
    public static final TASK_TYPE T_TASK_RAND = new TASK_TYPE(1, "T_TASK_RAND");
    public static final int _T_GLORY = 2;
    public static final TASK_TYPE T_GLORY = new TASK_TYPE(2, "T_GLORY");

    /**
     * Scans the three registered constants; convert(2) returns T_GLORY and an unknown number
     * returns null.
     */
    public static TASK_TYPE convert(int i)
    {
        for(int j = 0; j < __values.length; j++)
            if(__values[j].value() == i)
                return __values[j];

        return null;
    }

    /**
     * Exact, case-sensitive match on the stored name; an unknown name returns null.
     */
    public static TASK_TYPE convert(String s)
    {
        for(int i = 0; i < __values.length; i++)
            if(__values[i].toString().equals(s))
                return __values[i];

        return null;
    }

    private TASK_TYPE(int i, String s)
    {
        __T = new String();
        __T = s;
        __value = i;
        // The slot equals the number, so a new constant needs a value below the array size, and
        // the array has to grow to make room for it.
        __values[i] = this;
    }

    public String toString()
    {
        return __T;
    }

    public int value()
    {
        return __value;
    }

    private String __T;
    private int __value;

}
