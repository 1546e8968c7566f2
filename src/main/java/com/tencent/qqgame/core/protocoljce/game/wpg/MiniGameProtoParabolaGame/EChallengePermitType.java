/*
 * Models the PVE challenge permit as a fixed set of named instances in an enum-like pattern. Each
 * instance carries an int value and its name, and registers itself in a static table as it is
 * built. The convert methods map an int value or an exact name back to the shared instance, so
 * instances can be compared with ==. Unknown input gives null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 * 允许PVE挑战类型
 * @className MiniGameProtoParabolaGame.EChallengePermitType
 */
final public class EChallengePermitType
{
	private String	__T		= new String();
	private int		__value	= 0;

	/**
	 * 必须使用卡开启当前章节的挑战
	 */
	public final static int	_NEED_NEW_CHALLENGE			= 0;

	/**
	 * 当前章节已经挑战过m次，必须使用卡开启当前章节的挑战
	 */
	public final static int	_NEED_NEW_CHALLENGE_LIMITED	= 1;

	/**
	 * 允许继续挑战下一关
	 */
	public final static int	_CAN_PLAY_NEXT_LEVEL		= 2;

	/**
	 * 允许挑战新章节
	 */
	public final static int	_CAN_PLAY_NEW_STAGE			= 3;

	/**
	 * 需要重新玩本关
	 */
	public final static int	_REPLAY_LEVEL				= 4;

	/**
	 * 已经将本章节所有关卡记录已经全部通过
	 */
	public final static int	_ALL_LEVEL_PASSED			= 5;

	/**
	 * Static initializers run in textual order, so this table must be created above the instances
	 * whose constructors fill it. Its length must match the number of instances, because convert
	 * reads every slot.
	 */
	private static EChallengePermitType[]	__values	= new EChallengePermitType[6];

	public final static EChallengePermitType	NEED_NEW_CHALLENGE			= new EChallengePermitType(
																					 _NEED_NEW_CHALLENGE,
																					 _NEED_NEW_CHALLENGE,
																					 "NEED_NEW_CHALLENGE");
	public final static EChallengePermitType	NEED_NEW_CHALLENGE_LIMITED	= new EChallengePermitType(
																					 _NEED_NEW_CHALLENGE_LIMITED,
																					 _NEED_NEW_CHALLENGE_LIMITED,
																					 "NEED_NEW_CHALLENGE_LIMITED");
	public final static EChallengePermitType	CAN_PLAY_NEXT_LEVEL			= new EChallengePermitType(
																					 _CAN_PLAY_NEXT_LEVEL,
																					 _CAN_PLAY_NEXT_LEVEL,
																					 "CAN_PLAY_NEXT_LEVEL");
	public final static EChallengePermitType	CAN_PLAY_NEW_STAGE			= new EChallengePermitType(
																					 _CAN_PLAY_NEW_STAGE,
																					 _CAN_PLAY_NEW_STAGE,
																					 "CAN_PLAY_NEW_STAGE");
	public final static EChallengePermitType	REPLAY_LEVEL				= new EChallengePermitType(_REPLAY_LEVEL,
																					 _REPLAY_LEVEL, "REPLAY_LEVEL");
	public final static EChallengePermitType	ALL_LEVEL_PASSED			= new EChallengePermitType(
																					 _ALL_LEVEL_PASSED,
																					 _ALL_LEVEL_PASSED,
																					 "ALL_LEVEL_PASSED");

	public String toString()
	{
		return __T;
	}

	/**
	 * Index picks the table slot and value is what value() returns. The two are equal for every
	 * instance here, so slot n holds value n.
	 */
	private EChallengePermitType(int index, int value, String s)
	{
		__T = s;
		__value = value;
		__values[index] = this;
	}

	/**
	 * Scans linearly instead of indexing by value, so it still works if index and value ever
	 * differ. For example, convert(4) returns REPLAY_LEVEL and convert(6) returns null.
	 */
	public static EChallengePermitType convert(int value)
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

	public static EChallengePermitType convert(String s)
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
