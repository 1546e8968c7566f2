/*
 * Maps the nine result codes for starting a pet's training (0 to 8) to shared typed constants.
 * Each constant registers itself in a static table as the class loads. toString and value expose
 * the name and the wire code, and the two convert methods scan the table to turn either form back
 * into the one instance for that code.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 *
 * 开始训练结果类型
 *
 **/
public final class EPetTrainingRspType
{
    public final static int _BUILDIND_TRAINING_LIMIT = 2;
    public final static int _MAX_TRAINING_LEVEL_LIMIT = 4;
    public final static int _NOT_ENOUGH_TRAINING_STONE = 1;
    public final static int _OTHER_ERROR = 8;
    public final static int _PET_HAS_BEEN_TRAINING = 6;
    public final static int _PET_INDEX_ILLEGAL = 5;
    public final static int _PET_TRAIN_TIME_TOO_LONG = 7;
    public final static int _STAGE_LEVEL_LIMIT = 3;
    public final static int _START_TRAINING_SUCCESS = 0;
    /**
     * Holds nine slots, one for each constant. The size must be one more than the largest index
     * given to the constructor, or a new code would throw ArrayIndexOutOfBoundsException when the
     * class loads.
     */
    private static EPetTrainingRspType[] __values = new EPetTrainingRspType[9];

    public static final EPetTrainingRspType START_TRAINING_SUCCESS = new EPetTrainingRspType(0,_START_TRAINING_SUCCESS,"START_TRAINING_SUCCESS");
    public static final EPetTrainingRspType NOT_ENOUGH_TRAINING_STONE = new EPetTrainingRspType(_NOT_ENOUGH_TRAINING_STONE,_NOT_ENOUGH_TRAINING_STONE,"NOT_ENOUGH_TRAINING_STONE");
    public static final EPetTrainingRspType BUILDIND_TRAINING_LIMIT = new EPetTrainingRspType(_BUILDIND_TRAINING_LIMIT,_BUILDIND_TRAINING_LIMIT,"BUILDIND_TRAINING_LIMIT");
    public static final EPetTrainingRspType STAGE_LEVEL_LIMIT = new EPetTrainingRspType(_STAGE_LEVEL_LIMIT,_STAGE_LEVEL_LIMIT,"STAGE_LEVEL_LIMIT");
    public static final EPetTrainingRspType MAX_TRAINING_LEVEL_LIMIT = new EPetTrainingRspType(_MAX_TRAINING_LEVEL_LIMIT,_MAX_TRAINING_LEVEL_LIMIT,"MAX_TRAINING_LEVEL_LIMIT");
    public static final EPetTrainingRspType PET_INDEX_ILLEGAL = new EPetTrainingRspType(_PET_INDEX_ILLEGAL,_PET_INDEX_ILLEGAL,"PET_INDEX_ILLEGAL");
    public static final EPetTrainingRspType PET_HAS_BEEN_TRAINING = new EPetTrainingRspType(_PET_HAS_BEEN_TRAINING,_PET_HAS_BEEN_TRAINING,"PET_HAS_BEEN_TRAINING");
    public static final EPetTrainingRspType PET_TRAIN_TIME_TOO_LONG = new EPetTrainingRspType(_PET_TRAIN_TIME_TOO_LONG,_PET_TRAIN_TIME_TOO_LONG,"PET_TRAIN_TIME_TOO_LONG");
    public static final EPetTrainingRspType OTHER_ERROR = new EPetTrainingRspType(_OTHER_ERROR,_OTHER_ERROR,"OTHER_ERROR");

    public String toString()
    {
        return __T;
    }

    public int value()
    {
        return __value;
    }

    public static EPetTrainingRspType convert(String __T)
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
     * Scans the table linearly and compares value(). For example, convert(7) checks slots 0 to 7
     * and returns PET_TRAIN_TIME_TOO_LONG, while convert(9) matches nothing and returns null.
     */
    public static EPetTrainingRspType convert(int __value)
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
     * The constructor is private, so the public constants are the only instances and == comparison
     * works. The index chooses the table slot and the value is the code sent on the wire; for
     * every constant here the two are equal.
     */
    private EPetTrainingRspType(int __index, int __value, String __T)
    {
        this.__T = __T;
        this.__value = __value;
        __values[__index] = this;
    }

    private int __value;
    private java.lang.String __T = new String();
}
