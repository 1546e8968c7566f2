/*
 * Maps the four response codes for the game-over notification (0 to 3) to shared typed constants.
 * Each constant stores itself in a static table during class initialisation. toString gives the
 * constant's name and value gives its code, and the two convert methods reverse those mappings by
 * scanning the table.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 *
 * 返回 结束游戏通知结果 类型
 *
 **/
public final class EPveGameOverRspType
{
    public final static int _PVE_GAME_OVER_RSP_ERROR = 3;
    public final static int _PVE_GAME_OVER_RSP_GAME_NOT_START = 1;
    public final static int _PVE_GAME_OVER_RSP_INFO_MISMATCH = 2;
    public final static int _PVE_GAME_OVER_RSP_SUCCESS = 0;
    /**
     * There are four slots, one for each code from 0 to 3. The array size and the largest
     * constructor index must change together.
     */
    private static EPveGameOverRspType[] __values = new EPveGameOverRspType[4];

    public static final EPveGameOverRspType PVE_GAME_OVER_RSP_SUCCESS = new EPveGameOverRspType(0,_PVE_GAME_OVER_RSP_SUCCESS,"PVE_GAME_OVER_RSP_SUCCESS");
    public static final EPveGameOverRspType PVE_GAME_OVER_RSP_GAME_NOT_START = new EPveGameOverRspType(_PVE_GAME_OVER_RSP_GAME_NOT_START,_PVE_GAME_OVER_RSP_GAME_NOT_START,"PVE_GAME_OVER_RSP_GAME_NOT_START");
    public static final EPveGameOverRspType PVE_GAME_OVER_RSP_INFO_MISMATCH = new EPveGameOverRspType(_PVE_GAME_OVER_RSP_INFO_MISMATCH,_PVE_GAME_OVER_RSP_INFO_MISMATCH,"PVE_GAME_OVER_RSP_INFO_MISMATCH");
    public static final EPveGameOverRspType PVE_GAME_OVER_RSP_ERROR = new EPveGameOverRspType(_PVE_GAME_OVER_RSP_ERROR,_PVE_GAME_OVER_RSP_ERROR,"PVE_GAME_OVER_RSP_ERROR");

    public String toString()
    {
        return __T;
    }

    public int value()
    {
        return __value;
    }

    /**
     * Compares each stored name with the argument using equals. It returns the first match, or
     * null for an unknown or null name.
     */
    public static EPveGameOverRspType convert(String __T)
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

    public static EPveGameOverRspType convert(int __value)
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
     * The index and the value are the same for each constant here, so slot n always holds the
     * constant whose code is n.
     */
    private EPveGameOverRspType(int __index, int __value, String __T)
    {
        this.__T = __T;
        this.__value = __value;
        __values[__index] = this;
    }

    private int __value;
    private java.lang.String __T = new String();
}
