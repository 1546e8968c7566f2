/*
 * Defines five named slot constants, each pairing a name string with an int value from 0 to 4. The
 * private constructor registers each constant in a shared array. The two convert overloads search
 * that array linearly by value or by name and return null when nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

public final class TEquipmentPosition
{
    public static final int _ITEM_HLEM = 0;
    public static final int _ITEM_WEAPON = 1;
    public static final int _ITEM_ARMOR = 2;
    public static final int _ITEM_BOOTS = 3;
    public static final int _ITEM_ACCESSORY = 4;
    /**
     * Must be declared before the constants. Static initializers run top to bottom, and the
     * constructor stores each new instance into this array, so if it were declared below them it
     * would still be null during construction.
     */
    private static TEquipmentPosition __values[] = new TEquipmentPosition[5];
    public static final TEquipmentPosition ITEM_HLEM = new TEquipmentPosition(0, 0, "ITEM_HLEM");
    public static final TEquipmentPosition ITEM_WEAPON = new TEquipmentPosition(1, 1, "ITEM_WEAPON");
    public static final TEquipmentPosition ITEM_ARMOR = new TEquipmentPosition(2, 2, "ITEM_ARMOR");
    public static final TEquipmentPosition ITEM_BOOTS = new TEquipmentPosition(3, 3, "ITEM_BOOTS");
    public static final TEquipmentPosition ITEM_ACCESSORY = new TEquipmentPosition(4, 4, "ITEM_ACCESSORY");
    private String __T;
    private int __value;

    /**
     * Compares against value() and not the array slot. For example, convert(3) returns ITEM_BOOTS
     * and convert(5) returns null.
     */
    public static TEquipmentPosition convert(int i)
    {
        for(int j = 0; j < __values.length; j++)
            if(__values[j].value() == i)
                return __values[j];

        return null;
    }

    /**
     * Uses an exact, case-sensitive compare with toString(). For example, "ITEM_ARMOR" returns
     * ITEM_ARMOR, while "item_armor" or null returns null.
     */
    public static TEquipmentPosition convert(String s)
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

    /**
     * i chooses the array slot and j is the value that value() reports. The two are equal for
     * every constant here, and a slot of 5 or more would throw ArrayIndexOutOfBoundsException.
     */
    private TEquipmentPosition(int i, int j, String s)
    {
        __T = new String();
        __T = s;
        __value = j;
        __values[i] = this;
    }
}
