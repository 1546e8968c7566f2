/*
 * Sends an incoming game push to the pong, tetris or WPG parser chosen by JceCommonData.gameid,
 * and returns that parser's result unchanged.
 */
package com.tencent.qqgame.core.protocoljce.game;

import com.tencent.qqgame.core.protocoljce.JceCommonData;

/**
 * <p>Title: JceGameSCMsg</p>
 * <p>Description:游戏内响应信息收集器 </p>
 */
public class JceGameSCMsg {

	public static Object read(Object buffer) {
		Object game_cmd = null;

		switch (JceCommonData.gameid) {
		case JceCommonData.PONG_GAME_ID: {
			game_cmd = JcePongSCMsg.parsePongGame(buffer);
			break;
		}
		case JceCommonData.TETRIS_GAME_ID: {
			game_cmd = JceTetrisSCMsg.parseTetrisGame(buffer);
			break;
		}
		case JceCommonData.WPG_GAME_ID: {
			game_cmd = JceWpgSCMsg.parseWpgGame(buffer);
			break;
		}
		// Any other gameid, including the unset default 0, returns null without reading the
		// buffer.
		default: {
			break;
		}
		}
		return game_cmd;
	}
}
