/*
 * Enum-like pair of computation types: each constant registers itself in a static array at the
 * slot given by its number, so convert can map either an int or a name back to the shared
 * instance.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

public final class COMPUTE_TYPE
{

    // must be initialized before the constants below register themselves
    private static COMPUTE_TYPE __values[] = new COMPUTE_TYPE[2];
    public static final int _ADD_COUNT = 0;
    public static final COMPUTE_TYPE ADD_COUNT = new COMPUTE_TYPE(0, "ADD_COUNT");
    public static final int _GAP_COUNT = 1;
    public static final COMPUTE_TYPE GAP_COUNT = new COMPUTE_TYPE(1, "GAP_COUNT");

    /**
     * Linear scan over the registered constants; convert(1) returns GAP_COUNT, and a number
     * without a constant, such as 2, returns null.
     */
    public static COMPUTE_TYPE convert(int i)
    {
        for(int j = 0; j < __values.length; j++)
            if(__values[j].value() == i)
                return __values[j];

        return null;
    }

    /**
     * Exact, case-sensitive match on the name from toString, so "ADD_COUNT" finds ADD_COUNT and
     * "add_count" returns null.
     */
    public static COMPUTE_TYPE convert(String s)
    {
        for(int i = 0; i < __values.length; i++)
            if(__values[i].toString().equals(s))
                return __values[i];

        return null;
    }

    private COMPUTE_TYPE(int i, String s)
    {
        __T = new String();
        __T = s;
        __value = i;
        // The number doubles as the array slot, so each value must be below the array length of 2.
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
