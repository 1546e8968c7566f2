/*
 * Fixed set of three challenge states, each a singleton holding an int value and its name. The
 * private constructor stores every instance into __values, and the two convert methods search that
 * table by value or by name, returning null when nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 * 挑战状态
 * @className MiniGameProtoParabolaGame.EChallengeStatus
 */
final public class EChallengeStatus
{
	private String										__T												= new String();

	private int											__value											= 0;

	/**
	 * Declared before the instances so that it already exists when their constructors write into
	 * it.
	 */
	private static EChallengeStatus[]	__values	= new EChallengeStatus[3];

	public final static int								_PVE_NOT_CHALLENGE								= 0;
	public final static int								_PVE_ON_CHALLENGE								= 1;
	public final static int								_PVE_ON_CHALLENGE_FIGHT							= 2;
	public final static EChallengeStatus				PVE_NOT_CHALLENGE								= new EChallengeStatus(
																												_PVE_NOT_CHALLENGE,
																												_PVE_NOT_CHALLENGE,
																												"PVE_NOT_CHALLENGE");
	public final static EChallengeStatus				PVE_ON_CHALLENGE								= new EChallengeStatus(
																												_PVE_ON_CHALLENGE,
																												_PVE_ON_CHALLENGE,
																												"PVE_ON_CHALLENGE");
	public final static EChallengeStatus				PVE_ON_CHALLENGE_FIGHT							= new EChallengeStatus(
																												_PVE_ON_CHALLENGE_FIGHT,
																												_PVE_ON_CHALLENGE_FIGHT,
																												"PVE_ON_CHALLENGE_FIGHT");

	public String toString()
	{
		return __T;
	}

	private EChallengeStatus(int index, int value, String s)
	{
		__T = s;
		__value = value;
		__values[index] = this;
	}

	public static EChallengeStatus convert(int value)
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

	/**
	 * Matching is exact and case sensitive against the stored name. A null argument matches
	 * nothing and returns null, because String.equals(null) is false.
	 */
	public static EChallengeStatus convert(String s)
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
