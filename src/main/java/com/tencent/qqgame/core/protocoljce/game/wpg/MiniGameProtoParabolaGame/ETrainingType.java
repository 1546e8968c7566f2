/*
 * Maps the two training kinds, normal 0 and advanced 1, to shared typed constants. These register
 * themselves in a static table at class load, and convert turns a name or a code back into the
 * instance.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 *
 * 训练类型
 *
 **/
public final class ETrainingType
{
    public final static int _ADVANCED_TRAINING = 1;
    public final static int _NORAML_TRAINING = 0;
    /**
     * There are two slots, one for each training kind. The array must stay declared above the
     * constants.
     */
    private static ETrainingType[] __values = new ETrainingType[2];

    public static final ETrainingType NORAML_TRAINING = new ETrainingType(0,_NORAML_TRAINING,"NORAML_TRAINING");
    public static final ETrainingType ADVANCED_TRAINING = new ETrainingType(_ADVANCED_TRAINING,_ADVANCED_TRAINING,"ADVANCED_TRAINING");

    public String toString()
    {
        return __T;
    }

    public int value()
    {
        return __value;
    }

    public static ETrainingType convert(String __T)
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
     * Returns NORAML_TRAINING for 0 and ADVANCED_TRAINING for 1. Any other code scans both slots
     * and returns null.
     */
    public static ETrainingType convert(int __value)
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

    private ETrainingType(int __index, int __value, String __T)
    {
        this.__T = __T;
        this.__value = __value;
        __values[__index] = this;
    }

    private int __value;
    private java.lang.String __T = new String();
}
