/*
 * Maps the four result codes for ending a pet's training (0 to 3) to shared typed constants, using
 * the type-safe enumeration style. Each constant is built once when the class loads and stores
 * itself in a private table at its index. The two convert methods scan that table to turn a wire
 * integer or a constant's name back into the same instance, so callers can compare results with
 * ==.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 *
 * 宠物结束训练请求结果类型
 *
 **/
public final class EPetEndTrainingRspType
{
    public final static int _END_PET_INDEX_ILLEGAL = 1;
    public final static int _END_TRAINING_SUCCESS = 0;
    public final static int _OTHER_END_ERROR = 3;
    public final static int _PET_NOT_IN_TRAINING = 2;
    /**
     * This must stay declared above the constants. Static initialisers run in textual order, and
     * the constructor writes into this array, so if it were declared later it would still be null
     * and class loading would throw a NullPointerException.
     */
    private static EPetEndTrainingRspType[] __values = new EPetEndTrainingRspType[4];

    public static final EPetEndTrainingRspType END_TRAINING_SUCCESS = new EPetEndTrainingRspType(0,_END_TRAINING_SUCCESS,"END_TRAINING_SUCCESS");
    public static final EPetEndTrainingRspType END_PET_INDEX_ILLEGAL = new EPetEndTrainingRspType(_END_PET_INDEX_ILLEGAL,_END_PET_INDEX_ILLEGAL,"END_PET_INDEX_ILLEGAL");
    public static final EPetEndTrainingRspType PET_NOT_IN_TRAINING = new EPetEndTrainingRspType(_PET_NOT_IN_TRAINING,_PET_NOT_IN_TRAINING,"PET_NOT_IN_TRAINING");
    public static final EPetEndTrainingRspType OTHER_END_ERROR = new EPetEndTrainingRspType(_OTHER_END_ERROR,_OTHER_END_ERROR,"OTHER_END_ERROR");

    public String toString()
    {
        return __T;
    }

    public int value()
    {
        return __value;
    }

    public static EPetEndTrainingRspType convert(String __T)
    {
        for(int __i = 0; __i < __values.length; ++__i)
        {
            if(__values[__i].toString().equals(__T))
            {
                return __values[__i];
            }
        }
        // This is reached for any unknown name, and also for a null argument because equals(null)
        // is false, so callers must check for null.
        return null;
    }

    public static EPetEndTrainingRspType convert(int __value)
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

    private EPetEndTrainingRspType(int __index, int __value, String __T)
    {
        this.__T = __T;
        this.__value = __value;
        __values[__index] = this;
    }

    private int __value;
    private java.lang.String __T = new String();
}
