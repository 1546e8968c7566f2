/*
 * Maps the five result codes for a training-state query (0 to 4) to shared typed constants. Each
 * constant is created once as the class loads and stores itself at its index in a static table.
 * The string and integer convert methods search that table, so a decoded code or name always
 * resolves to the same instance, or to null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 *
 * 查询训练状态反馈结果
 *
 **/
public final class ETrainingStateType
{
    public final static int _TRAINING_STATE_QUERY_ERROR_NOT_TRAINING = 2;
    public final static int _TRAINING_STATE_QUERY_OTHER_ERROR = 4;
    public final static int _TRAINING_STATE_QUERY_PET_INDEX_ILLEGAL = 3;
    public final static int _TRAINING_STATE_QUERY_SUCCESS = 0;
    public final static int _TRAINING_STATE_QUERY_TRAINING_FINISHED = 1;
    /**
     * There are five slots, for indices 0 to 4. The array is declared ahead of the constants so
     * that it exists when their constructors write into it.
     */
    private static ETrainingStateType[] __values = new ETrainingStateType[5];

    public static final ETrainingStateType TRAINING_STATE_QUERY_SUCCESS = new ETrainingStateType(0,_TRAINING_STATE_QUERY_SUCCESS,"TRAINING_STATE_QUERY_SUCCESS");
    public static final ETrainingStateType TRAINING_STATE_QUERY_TRAINING_FINISHED = new ETrainingStateType(_TRAINING_STATE_QUERY_TRAINING_FINISHED,_TRAINING_STATE_QUERY_TRAINING_FINISHED,"TRAINING_STATE_QUERY_TRAINING_FINISHED");
    public static final ETrainingStateType TRAINING_STATE_QUERY_ERROR_NOT_TRAINING = new ETrainingStateType(_TRAINING_STATE_QUERY_ERROR_NOT_TRAINING,_TRAINING_STATE_QUERY_ERROR_NOT_TRAINING,"TRAINING_STATE_QUERY_ERROR_NOT_TRAINING");
    public static final ETrainingStateType TRAINING_STATE_QUERY_PET_INDEX_ILLEGAL = new ETrainingStateType(_TRAINING_STATE_QUERY_PET_INDEX_ILLEGAL,_TRAINING_STATE_QUERY_PET_INDEX_ILLEGAL,"TRAINING_STATE_QUERY_PET_INDEX_ILLEGAL");
    public static final ETrainingStateType TRAINING_STATE_QUERY_OTHER_ERROR = new ETrainingStateType(_TRAINING_STATE_QUERY_OTHER_ERROR,_TRAINING_STATE_QUERY_OTHER_ERROR,"TRAINING_STATE_QUERY_OTHER_ERROR");

    public String toString()
    {
        return __T;
    }

    public int value()
    {
        return __value;
    }

    /**
     * Finds a constant by its exact name. For example, "TRAINING_STATE_QUERY_TRAINING_FINISHED"
     * returns code 1, and an unknown string returns null.
     */
    public static ETrainingStateType convert(String __T)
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
     * Compares codes slot by slot. For example, convert(3) stops at slot 3 and returns
     * TRAINING_STATE_QUERY_PET_INDEX_ILLEGAL, while convert(-1) scans all five slots and returns
     * null.
     */
    public static ETrainingStateType convert(int __value)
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

    /**
     * The constructor is private, so these five objects are the only instances and callers may
     * compare them with ==.
     */
    private ETrainingStateType(int __index, int __value, String __T)
    {
        this.__T = __T;
        this.__value = __value;
        __values[__index] = this;
    }

    private int __value;
    private java.lang.String __T = new String();
}
