/*
 * Defines an enum-like type for why a game ended: normal finish, player exit, system timeout,
 * invalid game, offline stalemate, and a count entry of 6. The values skip 1, so after the first
 * constant each one is stored at a sequential array slot that differs from its value. convert
 * therefore searches by value, never by slot index, and returns null for any value with no
 * constant.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class GameOverStatusType {
    /**
     * 游戏正常结束，统计胜负区分胜利方
     */
    public static final int _GAME_OVER_NORMAL = 0;
    /**
     * 游戏由于逃跑(强退,观战退出，和退出游戏)结束。 逃跑者判为负,通知游戏结束，各客户端收到消息后返大厅。
     */
    public static final int _GAME_OVER_PLAYER_EXIT = 2;
    /**
     * 游戏系统检测到超时，判负消息,这时一般在某人的逃跑消息之后。退出逻辑同手动退出，只发生于系统发现某人超时以后。
     */
    public static final int _GAME_OVER_SYS = 3;
    /**
     * 游戏未开始人已经退完，无人得胜
     */
    public static final int _GAME_OVER_INVALID = 4;
    /**
     * 对局因玩家断线(进入)陷入僵局，中断游戏，此消息由后台发起
     */
    public static final int _GAME_OVER_OFFLINE = 5;
    /**
     * The value 6 is one more than the highest real value, not the number of real statuses; there
     * are five, because 1 is unused.
     */
    public static final int _NUM_OF_GAME_OVER_STATUS_TYPE = 6;

    // Must be initialized before the constants below register themselves in it.
    private static GameOverStatusType[] __values = new GameOverStatusType[6];

    /**
     * 游戏正常结束，统计胜负区分胜利方
     */
    public static final GameOverStatusType GAME_OVER_NORMAL = new GameOverStatusType(_GAME_OVER_NORMAL, 0, "GAME_OVER_NORMAL");
    /**
     * 游戏由于逃跑(强退,观战退出，和退出游戏)结束。 逃跑者判为负,通知游戏结束，各客户端收到消息后返大厅。
     */
    public static final GameOverStatusType GAME_OVER_PLAYER_EXIT = new GameOverStatusType(1, _GAME_OVER_PLAYER_EXIT, "GAME_OVER_PLAYER_EXIT");
    /**
     * 游戏系统检测到超时，判负消息,这时一般在某人的逃跑消息之后。退出逻辑同手动退出，只发生于系统发现某人超时以后。
     */
    public static final GameOverStatusType GAME_OVER_SYS = new GameOverStatusType(2, _GAME_OVER_SYS, "GAME_OVER_SYS");
    /**
     * 游戏未开始人已经退完，无人得胜
     */
    public static final GameOverStatusType GAME_OVER_INVALID = new GameOverStatusType(3, _GAME_OVER_INVALID, "GAME_OVER_INVALID");
    /**
     * 对局因玩家断线(进入)陷入僵局，中断游戏，此消息由后台发起
     */
    public static final GameOverStatusType GAME_OVER_OFFLINE = new GameOverStatusType(4, _GAME_OVER_OFFLINE, "GAME_OVER_OFFLINE");
    /**
     * Fills the last of the six slots; the slots run 0 to 5 while the values run 0, 2, 3, 4, 5, 6.
     */
    public static final GameOverStatusType NUM_OF_GAME_OVER_STATUS_TYPE = new GameOverStatusType(5, _NUM_OF_GAME_OVER_STATUS_TYPE, "NUM_OF_GAME_OVER_STATUS_TYPE");

    public String toString() {
        return this.__T;
    }

    /**
     * convert(2) passes slot 0 (value 0) and matches slot 1, GAME_OVER_PLAYER_EXIT. convert(1)
     * matches nothing and returns null.
     */
    public static GameOverStatusType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static GameOverStatusType convert(String name) {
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
     * index picks the array slot and value is the code that value() returns; they are passed
     * separately because they differ for every constant after the first.
     */
    private GameOverStatusType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
