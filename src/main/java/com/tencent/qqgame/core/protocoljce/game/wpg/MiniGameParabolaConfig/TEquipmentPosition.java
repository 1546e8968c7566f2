/*
 * Defines equipment positions as singleton objects with codes 0 to 5, the last being a count of
 * the five real positions. Positions are looked up by code or by name through a class-private
 * table. Each lookup scans the table in slot order and returns null when nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig;

public final class TEquipmentPosition
{
	  public final static int _HEAD_EQUIP = 0;
	  public final static int _HAND_EQUIP = 1;
	  public final static int _FOOT_EQUIP = 2;
	  public final static int _EXPLODE_EQUIP = 3;
	  public final static int _TAIL_EQUIP = 4;
	  public final static int _NUM_OF_EQUIP_POSITION = 5;

/**
 * Six slots, one per constant; each constant's code is its slot, so codes must stay below 6 or
 * class initialisation fails with an index error.
 */
private static TEquipmentPosition[] __values = new TEquipmentPosition[6];
    public      final static     TEquipmentPosition HEAD_EQUIP = new TEquipmentPosition(_HEAD_EQUIP, "HEAD_EQUIP");
    public      final static     TEquipmentPosition HAND_EQUIP = new TEquipmentPosition(_HAND_EQUIP, "HAND_EQUIP");
    public      final static     TEquipmentPosition FOOT_EQUIP = new TEquipmentPosition(_FOOT_EQUIP, "FOOT_EQUIP");
    public      final static     TEquipmentPosition EXPLODE_EQUIP = new TEquipmentPosition(_EXPLODE_EQUIP, "EXPLODE_EQUIP");
    public      final static     TEquipmentPosition TAIL_EQUIP = new TEquipmentPosition(_TAIL_EQUIP, "TAIL_EQUIP");
    public      final static     TEquipmentPosition NUM_OF_EQUIP_POSITION = new TEquipmentPosition(_NUM_OF_EQUIP_POSITION, "NUM_OF_EQUIP_POSITION");
    public static TEquipmentPosition convert(int ret)
{
for(int i = 0; i < __values.length; i++)
{
if(__values[i].value() == ret)
{
return __values[i];
}
}

return null;
}

public static TEquipmentPosition convert(String str)
{
for(int i = 0; i < __values.length; i++)
{
// Name matching is exact and case-sensitive: "HEAD_EQUIP" matches, but "head_equip" returns null.
if(__values[i].toString().equals(str))
{
return __values[i];
}
}

return null;
}


private TEquipmentPosition(int index, String s)
{
__T = s;
__value = index;
__values[index] = this;
}


public String toString()
{
return __T;
}


public int value()
{
return __value;
}


private int __value;
private String __T = new String();
}
