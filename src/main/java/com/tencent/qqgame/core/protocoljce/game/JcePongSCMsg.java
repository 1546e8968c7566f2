/*
 * Decodes a server-pushed pong event in two steps. The buffer is cast to TMsgPushGameEvent, a pong
 * SoMsg envelope is read from its strData, and a second stream over vecMsgData is read into the
 * body struct that the envelope's nCmd selects. The result is {Integer nCmd, Integer nVer, body}.
 * An unknown command returns null. Any exception, including a buffer that is not a
 * TMsgPushGameEvent, prints the trace and returns null.
 */
package com.tencent.qqgame.core.protocoljce.game;

import com.kjavaqq.taf.jce.JceInputStream;
import com.tencent.qqgame.core.protocoljce.game.pong.Const;
import com.tencent.qqgame.core.protocoljce.game.pong.SoMsg;
import com.tencent.qqgame.core.protocoljce.game.pong.TwinSoMsgSCGameOver;
import com.tencent.qqgame.core.protocoljce.game.pong.TwinSoMsgSCGameProp;
import com.tencent.qqgame.core.protocoljce.game.pong.TwinSoMsgSCGameScore;
import com.tencent.qqgame.core.protocoljce.game.pong.TwinSoMsgSCGameStart;
import com.tencent.qqgame.core.protocoljce.game.pong.TwinSoMsgSCRoomType;
import com.tencent.qqgame.core.protocoljce.room.TMsgPushGameEvent;
import com.tencent.qqgame.core.sharedata.protocolTools;

public class JcePongSCMsg {

	/**
	 * 交给gamemanger处理
	 * 
	 * @param buffer
	 */
	public static Object parsePongGame(Object buffer) {

		Object[] object_arr = null;
		try {
			TMsgPushGameEvent tMsgPushGameEvent = (TMsgPushGameEvent) buffer;

			JceInputStream jceInputStream = new JceInputStream(
					tMsgPushGameEvent.strData, "UTF-8");
			SoMsg soMsg = new SoMsg();
			soMsg.readFrom(jceInputStream);

			// Replaces the envelope stream; every body below is read only from the inner bytes.
			jceInputStream = new JceInputStream(soMsg.vecMsgData, "UTF-8");
			// Logs each command before dispatch, including ones that match no case.
			protocolTools.debug("JcePongSCMsg.parsePongGame():soMsg.nCmd::"
					+ (int) soMsg.nCmd);
			switch (soMsg.nCmd) {
			case Const.SC_ROOMTYPE: {/* 房间信息包 */
				TwinSoMsgSCRoomType twinSoMsgSCRoomType = new TwinSoMsgSCRoomType();
				twinSoMsgSCRoomType.readFrom(jceInputStream);
				// Command and version are boxed, so every case returns the same three-slot array
				// and the caller reads slot 0 to know the type in slot 2.
				object_arr = new Object[] { new Integer(soMsg.nCmd),
						new Integer(soMsg.nVer), twinSoMsgSCRoomType };
				break;
			}

			case Const.SC_GAME_START: {/* 游戏开始 */
				TwinSoMsgSCGameStart twinSoMsgSCGameStart = new TwinSoMsgSCGameStart();
				twinSoMsgSCGameStart.readFrom(jceInputStream);
				object_arr = new Object[] { new Integer(soMsg.nCmd),
						new Integer(soMsg.nVer), twinSoMsgSCGameStart };
				break;
			}

			case Const.SC_SCORE: {/* 兵器广播包 */
				TwinSoMsgSCGameScore twinSoMsgSCGameScore = new TwinSoMsgSCGameScore();
				twinSoMsgSCGameScore.readFrom(jceInputStream);
				object_arr = new Object[] { new Integer(soMsg.nCmd),
						new Integer(soMsg.nVer), twinSoMsgSCGameScore };
				break;
			}

			case Const.SC_PROP: {/* 道具广播包 */
				TwinSoMsgSCGameProp twinSoMsgSCGameProp = new TwinSoMsgSCGameProp();
				twinSoMsgSCGameProp.readFrom(jceInputStream);
				object_arr = new Object[] { new Integer(soMsg.nCmd),
						new Integer(soMsg.nVer), twinSoMsgSCGameProp };
				break;
			}

			case Const.SC_GAME_OVER: {
				// 游戏结束
				TwinSoMsgSCGameOver twinSoMsgSCGameOver = new TwinSoMsgSCGameOver();
				twinSoMsgSCGameOver.readFrom(jceInputStream);
				object_arr = new Object[] { new Integer(soMsg.nCmd),
						new Integer(soMsg.nVer), twinSoMsgSCGameOver };
				break;

			}

			// An unrecognized command leaves object_arr null, which the caller cannot tell apart
			// from a decode failure.
			default: {
				break;
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Also drops any array assigned before the exception, so a failure always returns
			// null.
			object_arr = null;
		}
		return object_arr;
	}
}
