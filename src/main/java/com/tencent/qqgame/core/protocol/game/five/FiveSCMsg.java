/*
 * Sends each incoming server-to-client game message to the reader class that matches its
 * sub-command code. Each reader first copies the generic GameSCMsg header and then reads its own
 * fields from the same BytesReader.
 */
package com.tencent.qqgame.core.protocol.game.five;

import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class FiveSCMsg {

	/**
	 * 按子命令码解析五子棋消息，未知子命令原样返回
	 * 
	 * @param subCode
	 * @param gameMsg
	 * @param buff
	 * @return
	 */
	public static Object parseFiveGame(short subCode, GameSCMsg gameMsg,
			BytesReader buff) {

		// The default is the generic message, so an unknown sub-code such as 6 returns gameMsg
		// unchanged and leaves the buffer unread.
		Object msg = gameMsg;
		switch (subCode) {

		// 设置信息
		case FiveConst.SC_PLAYER_LOGIN:
			msg = new PlayerLoginSCMsg(gameMsg).read(buff);
			break;

		// 游戏准备
		case FiveConst.SC_PLAYER_READY:
			msg = new PlayerReadySCMsg(gameMsg).read(buff);
			break;

		// 游戏中随时有玩家走子的消息
		case FiveConst.SC_PLAYER_MOVE:
			msg = new PlayerMoveSCMsg(gameMsg).read(buff);
			break;
		// 游戏中随时有玩家掉线或逃跑的消息
		case FiveConst.SC_PLAYER_WR:
			msg = new PlayerWRSCMsg(gameMsg).read(buff);
			break;
		// 通知消息
		case FiveConst.SC_NOTIFY:
			msg = new NotifySCMsg(gameMsg).read(buff);
			break;
		}

		return msg;
	}
}
