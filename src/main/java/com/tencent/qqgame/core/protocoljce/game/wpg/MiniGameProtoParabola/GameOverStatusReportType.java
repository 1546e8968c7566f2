/*
 * Defines an enum-like type for how the end of a game is reported: self win, opponent win, draw,
 * opponent exit, system timeout, and a count entry of 5. Every constant passes its own int as both
 * array index and value, so the six-slot static array holds them in value order and value v sits
 * at slot v. Unknown integers and names map to null rather than throwing.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class GameOverStatusReportType {
    /**
     * 自己胜利包括对手退出，最后一个非系统动物玩家游戏结束时如果没胜负上报此消息
     */
    public static final int _GAME_OVER_REP_SELF_WIN = 0;
    /**
     * 对方胜利包括自己退出
     */
    public static final int _GAME_OVER_REP_OPP_WIN = 1;
    /**
     * 平局
     */
    public static final int _GAME_OVER_REP_DRAW = 2;
    /**
     * 对手退出，游戏结束时如果没胜负上报此消息
     */
    public static final int _GAME_OVER_REP_EXIT = 3;
    /**
     * 系统超时，系统检测超时后发此消息通告一方胜利
     */
    public static final int _GAME_OVER_REP_SYS = 4;
    /**
     * Counts the real report types, but it is also registered as a constant, so convert(5) returns
     * NUM_OF_GAME_OVER_REPORT_TYPE rather than null.
     */
    public static final int _NUM_OF_GAME_OVER_REPORT_TYPE = 5;

    // Must be initialized before the constants below register themselves in it.
    private static GameOverStatusReportType[] __values = new GameOverStatusReportType[6];

    /**
     * 自己胜利包括对手退出，最后一个非系统动物玩家游戏结束时如果没胜负上报此消息
     */
    public static final GameOverStatusReportType GAME_OVER_REP_SELF_WIN = new GameOverStatusReportType(_GAME_OVER_REP_SELF_WIN, 0, "GAME_OVER_REP_SELF_WIN");
    /**
     * 对方胜利包括自己退出
     */
    public static final GameOverStatusReportType GAME_OVER_REP_OPP_WIN = new GameOverStatusReportType(_GAME_OVER_REP_OPP_WIN, 1, "GAME_OVER_REP_OPP_WIN");
    /**
     * 平局
     */
    public static final GameOverStatusReportType GAME_OVER_REP_DRAW = new GameOverStatusReportType(_GAME_OVER_REP_DRAW, 2, "GAME_OVER_REP_DRAW");
    /**
     * 对手退出，游戏结束时如果没胜负上报此消息
     */
    public static final GameOverStatusReportType GAME_OVER_REP_EXIT = new GameOverStatusReportType(_GAME_OVER_REP_EXIT, 3, "GAME_OVER_REP_EXIT");
    /**
     * 系统超时，系统检测超时后发此消息通告一方胜利
     */
    public static final GameOverStatusReportType GAME_OVER_REP_SYS = new GameOverStatusReportType(_GAME_OVER_REP_SYS, 4, "GAME_OVER_REP_SYS");
    public static final GameOverStatusReportType NUM_OF_GAME_OVER_REPORT_TYPE = new GameOverStatusReportType(_NUM_OF_GAME_OVER_REPORT_TYPE, 5, "NUM_OF_GAME_OVER_REPORT_TYPE");

    public String toString() {
        return this.__T;
    }

    /**
     * Compares value() slot by slot from 0 upward and returns the first match. convert(3) stops at
     * slot 3 and yields GAME_OVER_REP_EXIT, while convert(-1) scans all six slots and returns
     * null.
     */
    public static GameOverStatusReportType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static GameOverStatusReportType convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        return null;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Called only from the static constant initializers; the slot write is the only way an
     * instance becomes reachable through convert.
     */
    private GameOverStatusReportType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
