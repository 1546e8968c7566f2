/*
 * Maps the eight result codes for a PVE challenge request (0 to 7) to shared typed constants. Each
 * constant registers itself in a static table while the class initialises. Lookups by name or by
 * integer code scan that table and return the existing instance, or null when nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 *
 * 挑战宠物关卡类型
 *
 **/
public final class EPveChallengeRspType
{
    public final static int _PVE_CHALLENGE_COUNT_LIMIT = 1;
    public final static int _PVE_CHALLENGE_OTHER = 7;
    public final static int _PVE_CHALLENGE_PET_INDEX_ILLEGAL = 3;
    public final static int _PVE_CHALLENGE_PET_IS_TRAINING = 5;
    public final static int _PVE_CHALLENGE_PROGRESS_LIMIT = 2;
    public final static int _PVE_CHALLENGE_PVE_INDEX_ILLEGAL = 4;
    public final static int _PVE_CHALLENGE_PVE_NEED_NEW_ONE = 6;
    public final static int _PVE_CHALLENGE_SUCCESS = 0;
    /**
     * This is sized for exactly eight constants, indexed 0 to 7. The declaration must come before
     * the constants so that it is not null when their constructors store into it.
     */
    private static EPveChallengeRspType[] __values = new EPveChallengeRspType[8];

    public static final EPveChallengeRspType PVE_CHALLENGE_SUCCESS = new EPveChallengeRspType(0,_PVE_CHALLENGE_SUCCESS,"PVE_CHALLENGE_SUCCESS");
    public static final EPveChallengeRspType PVE_CHALLENGE_COUNT_LIMIT = new EPveChallengeRspType(_PVE_CHALLENGE_COUNT_LIMIT,_PVE_CHALLENGE_COUNT_LIMIT,"PVE_CHALLENGE_COUNT_LIMIT");
    public static final EPveChallengeRspType PVE_CHALLENGE_PROGRESS_LIMIT = new EPveChallengeRspType(_PVE_CHALLENGE_PROGRESS_LIMIT,_PVE_CHALLENGE_PROGRESS_LIMIT,"PVE_CHALLENGE_PROGRESS_LIMIT");
    public static final EPveChallengeRspType PVE_CHALLENGE_PET_INDEX_ILLEGAL = new EPveChallengeRspType(_PVE_CHALLENGE_PET_INDEX_ILLEGAL,_PVE_CHALLENGE_PET_INDEX_ILLEGAL,"PVE_CHALLENGE_PET_INDEX_ILLEGAL");
    public static final EPveChallengeRspType PVE_CHALLENGE_PVE_INDEX_ILLEGAL = new EPveChallengeRspType(_PVE_CHALLENGE_PVE_INDEX_ILLEGAL,_PVE_CHALLENGE_PVE_INDEX_ILLEGAL,"PVE_CHALLENGE_PVE_INDEX_ILLEGAL");
    public static final EPveChallengeRspType PVE_CHALLENGE_PET_IS_TRAINING = new EPveChallengeRspType(_PVE_CHALLENGE_PET_IS_TRAINING,_PVE_CHALLENGE_PET_IS_TRAINING,"PVE_CHALLENGE_PET_IS_TRAINING");
    public static final EPveChallengeRspType PVE_CHALLENGE_PVE_NEED_NEW_ONE = new EPveChallengeRspType(_PVE_CHALLENGE_PVE_NEED_NEW_ONE,_PVE_CHALLENGE_PVE_NEED_NEW_ONE,"PVE_CHALLENGE_PVE_NEED_NEW_ONE");
    public static final EPveChallengeRspType PVE_CHALLENGE_OTHER = new EPveChallengeRspType(_PVE_CHALLENGE_OTHER,_PVE_CHALLENGE_OTHER,"PVE_CHALLENGE_OTHER");

    public String toString()
    {
        return __T;
    }

    public int value()
    {
        return __value;
    }

    /**
     * Matches the exact, case-sensitive name held in the constant. For example,
     * "PVE_CHALLENGE_OTHER" returns the constant with code 7, while "pve_challenge_other" returns
     * null.
     */
    public static EPveChallengeRspType convert(String __T)
    {
        for(int __i = 0; __i < __values.length; ++__i)
        {
            if(__values[__i].toString().equals(__T))
            {
                return __values[__i];
            }
        }
        return null;
    }

    /**
     * Returns the first constant whose value() equals the argument. Since every code from 0 to 7
     * appears once, convert(5) yields PVE_CHALLENGE_PET_IS_TRAINING, and any code outside that
     * range yields null.
     */
    public static EPveChallengeRspType convert(int __value)
    {
        for(int __i = 0; __i < __values.length; ++__i)
        {
            if(__values[__i].value() == __value)
            {
                return __values[__i];
            }
        }
        return null;
    }

    private EPveChallengeRspType(int __index, int __value, String __T)
    {
        this.__T = __T;
        this.__value = __value;
        // Registration happens as a side effect of construction, so the table is only complete
        // once every constant above has been initialised.
        __values[__index] = this;
    }

    private int __value;
    private java.lang.String __T = new String();
}
