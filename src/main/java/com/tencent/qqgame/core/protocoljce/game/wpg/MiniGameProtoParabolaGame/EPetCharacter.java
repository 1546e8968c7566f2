/*
 * Four pet character kinds as singletons with values 0 to 3. Each constructor registers its
 * instance into __values, and convert looks instances up by value or name, returning null when
 * nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

final public class EPetCharacter
{
    private String         __T     = new String();
    private int            __value = 0;

    /**
     * Placed before the instances so the array exists when the constructors run during static
     * initialization. The int constants above are compile-time constants and need no particular
     * order.
     */
    private static EPetCharacter[] __values = new EPetCharacter[4];

    final public static int _INTREPIDITY = 0;
    final public static int _CALMNESS    = 1;
    final public static int _DISCRETION  = 2;
    final public static int _RESOLUTION  = 3;

    final public static EPetCharacter INTREPIDITY = new EPetCharacter(_INTREPIDITY, _INTREPIDITY, "INTREPIDITY"); // 勇敢
    final public static EPetCharacter CALMNESS    = new EPetCharacter(_CALMNESS,    _CALMNESS,    "CALMNESS");    // 沉静
    final public static EPetCharacter DISCRETION  = new EPetCharacter(_DISCRETION,  _DISCRETION,  "DISCRETION");  // 谨慎
    final public static EPetCharacter RESOLUTION  = new EPetCharacter(_RESOLUTION,  _RESOLUTION,  "RESOLUTION");  // 果决

    public String toString()
    {
        return __T;
    }

    private EPetCharacter(int index, int value, String s)
    {
        this.__T = s;
        this.__value = value;
        EPetCharacter.__values[index] = this;
    }

    /**
     * For example, convert(2) returns DISCRETION and convert(7) returns null.
     */
    public static EPetCharacter convert(final int value)
    {
        for (int i = 0; i < EPetCharacter.__values.length; i++)
        {
            if (EPetCharacter.__values[i].value() == value)
            {
                return EPetCharacter.__values[i];
            }
        }
        return null;
    }

    /**
     * Matches the English name stored in __T, such as "CALMNESS", not the comment beside the
     * declaration.
     */
    public static EPetCharacter convert(final String s)
    {
        for (int i = 0; i < EPetCharacter.__values.length; i++)
        {
            if (EPetCharacter.__values[i].toString().equals(s))
            {
                return EPetCharacter.__values[i];
            }
        }
        return null;
    }

    public int value()
    {
        return __value;
    }
}
