/*
 * Names the bit positions used in a bomb's effect bitmap, codes 0 to 8, each as a singleton object
 * registered in a class-private table. convert(int) and convert(String) scan that table linearly
 * and return the first instance whose code or name matches, or null when none does.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig;

public final class TEffectionBitOffset
{
	  public final static int _NO_EFFECTION = 0;
	  public final static int _ACTION_FORBID = 1;
	  public final static int _MOVEMENT_FORBID = 2;
	  public final static int _ATTACH_ANGLE_FORBID = 3;
	  public final static int _POISION = 4;
	  public final static int _BOMB_ON_GROUND = 5;
	  public final static int _GROUND_ON_FIRE = 6;
	  public final static int _TRANSFER_PETS = 7;
	  public final static int _DRILL_GROUND = 8;

/**
 * Must stay declared above the constants, since static fields initialise in textual order and each
 * constructor writes into this array; nine slots cover codes 0 through 8.
 */
private static TEffectionBitOffset[] __values = new TEffectionBitOffset[9];
    public      final static     TEffectionBitOffset NO_EFFECTION = new TEffectionBitOffset(_NO_EFFECTION, "NO_EFFECTION");
    public      final static     TEffectionBitOffset ACTION_FORBID = new TEffectionBitOffset(_ACTION_FORBID, "ACTION_FORBID");
    public      final static     TEffectionBitOffset MOVEMENT_FORBID = new TEffectionBitOffset(_MOVEMENT_FORBID, "MOVEMENT_FORBID");
    public      final static     TEffectionBitOffset ATTACH_ANGLE_FORBID = new TEffectionBitOffset(_ATTACH_ANGLE_FORBID, "ATTACH_ANGLE_FORBID");
    public      final static     TEffectionBitOffset POISION = new TEffectionBitOffset(_POISION, "POISION");
    public      final static     TEffectionBitOffset BOMB_ON_GROUND = new TEffectionBitOffset(_BOMB_ON_GROUND, "BOMB_ON_GROUND");
    public      final static     TEffectionBitOffset GROUND_ON_FIRE = new TEffectionBitOffset(_GROUND_ON_FIRE, "GROUND_ON_FIRE");
    public      final static     TEffectionBitOffset TRANSFER_PETS = new TEffectionBitOffset(_TRANSFER_PETS, "TRANSFER_PETS");
    public      final static     TEffectionBitOffset DRILL_GROUND = new TEffectionBitOffset(_DRILL_GROUND, "DRILL_GROUND");
    /**
     * Example: convert(4) returns POISION, whose offset corresponds to the mask 1 << 4 = 16 in
     * effectionBitMap, while convert(9) returns null.
     */
    public static TEffectionBitOffset convert(int ret)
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

public static TEffectionBitOffset convert(String str)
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


private TEffectionBitOffset(int index, String s)
{
__T = s;
__value = index;
// The code doubles as the slot index, so any new constant needs a code below the array length.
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
