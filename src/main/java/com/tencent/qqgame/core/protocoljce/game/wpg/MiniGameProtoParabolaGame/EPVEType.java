/*
 * A single PVE kind, NORMAL_PVE_TYPE with value 0, in the same singleton pattern, so convert(0)
 * and convert("NORMAL_PVE_TYPE") both return it.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 * PVE类型
 * @className MiniGameProtoParabolaGame.EPVEType
 */
final public class EPVEType
{
	private String				__T					= new String();

	private int					__value				= 0;

	private static EPVEType[]	__values	= new EPVEType[1];

	public final static int		_NORMAL_PVE_TYPE	= 0;
	public final static EPVEType	NORMAL_PVE_TYPE		= new EPVEType(_NORMAL_PVE_TYPE, _NORMAL_PVE_TYPE,
																"NORMAL_PVE_TYPE");

	public String toString()
	{
		return __T;
	}

	private EPVEType(int index, int value, String s)
	{
		__T = s;
		__value = value;
		__values[index] = this;
	}

	/**
	 * Any value other than 0 returns null, as the table holds one entry.
	 */
	public static EPVEType convert(int value)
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

	public static EPVEType convert(String s)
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
