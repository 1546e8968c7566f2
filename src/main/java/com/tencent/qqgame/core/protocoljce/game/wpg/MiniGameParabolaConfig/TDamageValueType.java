/*
 * Maps the damage value type codes 0 to 2 to named singleton objects and back, using a
 * class-private table that is filled as each constant is built. Converting by code or by name
 * returns the matching instance, or null if none matches.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig;

public final class TDamageValueType
{
	  public final static int _ABSOLUTE_VALUE = 0;
	  public final static int _MULTIPLE_VALUE = 1;
	  public final static int _NUM_OF_DAMAGE_VALUE_TYPE = 2;

/**
 * Declared before the constants so that the table exists when their constructors store into it;
 * its length of 3 must exceed the largest code, 2.
 */
private static TDamageValueType[] __values = new TDamageValueType[3];
    public      final static     TDamageValueType ABSOLUTE_VALUE = new TDamageValueType(_ABSOLUTE_VALUE, "ABSOLUTE_VALUE");
    public      final static     TDamageValueType MULTIPLE_VALUE = new TDamageValueType(_MULTIPLE_VALUE, "MULTIPLE_VALUE");
    public      final static     TDamageValueType NUM_OF_DAMAGE_VALUE_TYPE = new TDamageValueType(_NUM_OF_DAMAGE_VALUE_TYPE, "NUM_OF_DAMAGE_VALUE_TYPE");
    public static TDamageValueType convert(int ret)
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

public static TDamageValueType convert(String str)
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


private TDamageValueType(int index, String s)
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
