/*
 * Two currency kinds, gold and silver, as singleton instances with int values 0 and 1. Either can
 * be recovered from its int or its name through the registered __values table.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 * 货币类型
 * @className MiniGameProtoParabolaGame.ECoinType
 */
final public class ECoinType
{
	private String				__T				= new String();

	private int					__value			= 0;

	private static ECoinType[]	__values	= new ECoinType[2];

	public final static int		_GOLD_COIN		= 0;
	public final static int		_SILVER_COIN	= 1;
	public final static ECoinType	GOLD_COIN		= new ECoinType(_GOLD_COIN, _GOLD_COIN, "GOLD_COIN");
	public final static ECoinType	SILVER_COIN		= new ECoinType(_SILVER_COIN, _SILVER_COIN, "SILVER_COIN");

	public String toString()
	{
		return __T;
	}

	private ECoinType(int index, int value, String s)
	{
		__T = s;
		__value = value;
		__values[index] = this;
	}

	/**
	 * For example, convert(1) returns SILVER_COIN, and any value other than 0 or 1 returns null.
	 */
	public static ECoinType convert(int value)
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

	public static ECoinType convert(String s)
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
