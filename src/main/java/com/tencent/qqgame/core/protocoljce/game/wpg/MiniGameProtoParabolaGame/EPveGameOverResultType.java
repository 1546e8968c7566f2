/*
 * Maps the three PVE game outcomes (win 0, lost 1, drew 2) to shared typed constants. The
 * constants fill a static table as the class loads, and the convert methods search that table by
 * name or by code.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 *
 * 返回 结束游戏通知结果 类型
 *
 **/
public final class EPveGameOverResultType
{
    public final static int _PVE_GAME_OVER_DREW = 2;
    public final static int _PVE_GAME_OVER_LOST = 1;
    public final static int _PVE_GAME_OVER_WIN = 0;
    /**
     * There are three slots, matching indices 0 to 2. It must be declared before the constants
     * that write into it.
     */
    private static EPveGameOverResultType[] __values = new EPveGameOverResultType[3];

    public static final EPveGameOverResultType PVE_GAME_OVER_WIN = new EPveGameOverResultType(0,_PVE_GAME_OVER_WIN,"PVE_GAME_OVER_WIN");
    public static final EPveGameOverResultType PVE_GAME_OVER_LOST = new EPveGameOverResultType(_PVE_GAME_OVER_LOST,_PVE_GAME_OVER_LOST,"PVE_GAME_OVER_LOST");
    public static final EPveGameOverResultType PVE_GAME_OVER_DREW = new EPveGameOverResultType(_PVE_GAME_OVER_DREW,_PVE_GAME_OVER_DREW,"PVE_GAME_OVER_DREW");

    public String toString()
    {
        return __T;
    }

    public int value()
    {
        return __value;
    }

    public static EPveGameOverResultType convert(String __T)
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
     * Performs a linear search on the code. For example, convert(2) returns PVE_GAME_OVER_DREW,
     * and any other number outside 0 to 2 returns null.
     */
    public static EPveGameOverResultType convert(int __value)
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

    private EPveGameOverResultType(int __index, int __value, String __T)
    {
        this.__T = __T;
        this.__value = __value;
        __values[__index] = this;
    }

    private int __value;
    private java.lang.String __T = new String();
}
