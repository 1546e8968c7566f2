/*
 * Defines four equipment types with codes 1 to 4, stored in table slots 0 to 3, and converts
 * between codes, names and the singleton instances.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig;

public final class TEquipmentType
{
	  public final static int _ATTACH_EQUIPMENT = 1;
	  public final static int _DEFENCE_EQUIPMENT = 2;
	  public final static int _HITPOINT_EQUIPMENT = 3;
	  public final static int _MOVEMENT_EQUIPMENT = 4;

/**
 * Declared above the constants so that it is already allocated when their constructors store into
 * it.
 */
private static TEquipmentType[] __values = new TEquipmentType[4];
    public      final static     TEquipmentType ATTACH_EQUIPMENT = new TEquipmentType(0, _ATTACH_EQUIPMENT, "ATTACH_EQUIPMENT");
    public      final static     TEquipmentType DEFENCE_EQUIPMENT = new TEquipmentType(1, _DEFENCE_EQUIPMENT, "DEFENCE_EQUIPMENT");
    public      final static     TEquipmentType HITPOINT_EQUIPMENT = new TEquipmentType(2, _HITPOINT_EQUIPMENT, "HITPOINT_EQUIPMENT");
    public      final static     TEquipmentType MOVEMENT_EQUIPMENT = new TEquipmentType(3, _MOVEMENT_EQUIPMENT, "MOVEMENT_EQUIPMENT");
    /**
     * Matches on the code, not the slot: convert(1) returns ATTACH_EQUIPMENT, while convert(0) and
     * convert(5) return null.
     */
    public static TEquipmentType convert(int ret)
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

public static TEquipmentType convert(String str)
{
for(int i = 0; i < __values.length; i++)
{
if(__values[i].toString().equals(str))
{
return __values[i];
}
}

return null;
}


// values start at 1, so the slot index is passed separately
private TEquipmentType(int index, int val, String s)
{
__T = s;
// Slot and code are stored separately, so value() reports the code, not the position in the table.
__value = val;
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
