/*
 * Holds the numeric codes for this game: the game id and the sub-command codes that FiveSCMsg
 * switches on to pick a parser.
 */
package com.tencent.qqgame.core.protocol.game.five;

public class FiveConst {

	public static final short GAME_ID = 8;

	public static final int SC_PLAYER_LOGIN = 1;

	public static final int SC_PLAYER_READY = 2;

	public static final int SC_PLAYER_MOVE = 3;

	public static final int SC_PLAYER_WR = 4;

	public static final int SC_NOTIFY = 5;

}
