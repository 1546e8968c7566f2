/*
 * Four kinds of item change (equip, unequip, use and consume) as singletons with values 0 to 3.
 * Each constructor registers its instance in __values, and convert maps an int or an exact name
 * back to that instance.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 * 道具变更类型
 * @className MiniGameProtoParabolaGame.EItemModifyType
 */
final public class EItemModifyType
{
	private String				__T					= new String();

	private int					__value				= 0;

	/**
	 * Length 4 matches the four instances created below. Every slot must be filled, because
	 * convert dereferences each one.
	 */
	private static EItemModifyType[]	__values	= new EItemModifyType[4];

	public final static int		_EQUIP_ITEM			= 0;
	public final static int		_UNEQUIP_ITEM		= 1;
	public final static int		_USE_ITEM			= 2;
	public final static int		_CONSUME_ITEM		= 3;
	public final static EItemModifyType	EQUIP_ITEM			= new EItemModifyType(_EQUIP_ITEM, _EQUIP_ITEM,
																	"EQUIP_ITEM");
	public final static EItemModifyType	UNEQUIP_ITEM		= new EItemModifyType(_UNEQUIP_ITEM, _UNEQUIP_ITEM,
																	"UNEQUIP_ITEM");
	public final static EItemModifyType	USE_ITEM			= new EItemModifyType(_USE_ITEM, _USE_ITEM, "USE_ITEM");
	public final static EItemModifyType	CONSUME_ITEM		= new EItemModifyType(_CONSUME_ITEM, _CONSUME_ITEM,
																	"CONSUME_ITEM");

	public String toString()
	{
		return __T;
	}

	private EItemModifyType(int index, int value, String s)
	{
		__T = s;
		__value = value;
		__values[index] = this;
	}

	/**
	 * For example, convert(3) returns CONSUME_ITEM after scanning all four slots, and convert(4)
	 * returns null.
	 */
	public static EItemModifyType convert(int value)
	{
		for (int i = 0; i < __values.length; i++)
		{
			if (__values[i].value() == value)
			{
				return __values[i];
			}
		}
		return null;
	}

	public static EItemModifyType convert(String s)
	{
		for (int i = 0; i < __values.length; i++)
		{
			if (__values[i].toString().equals(s))
			{
				return __values[i];
			}
		}
		return null;
	}

	public int value()
	{
		return __value;
	}
}
