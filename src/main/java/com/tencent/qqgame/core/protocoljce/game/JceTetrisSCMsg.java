/*
 * Decodes a server-pushed tetris event the same way the pong parser does, but with the tetris
 * SoMsg, command codes and body structs. JceGameSCMsg calls it when gameid is the tetris id. Each
 * command maps to exactly one body type, and the caller reads slot 0 of the result to know what
 * slot 2 holds.
 */
package com.tencent.qqgame.core.protocoljce.game;

import com.kjavaqq.taf.jce.JceInputStream;
import com.tencent.qqgame.core.protocoljce.game.tetris.Const;
import com.tencent.qqgame.core.protocoljce.game.tetris.SoMsg;
import com.tencent.qqgame.core.protocoljce.game.tetris.TetrisSoMsgSCGameAction;
import com.tencent.qqgame.core.protocoljce.game.tetris.TetrisSoMsgSCGameItem;
import com.tencent.qqgame.core.protocoljce.game.tetris.TetrisSoMsgSCGameOver;
import com.tencent.qqgame.core.protocoljce.game.tetris.TetrisSoMsgSCGameStart;
import com.tencent.qqgame.core.protocoljce.game.tetris.TetrisSoMsgSCRoomType;
import com.tencent.qqgame.core.protocoljce.room.TMsgPushGameEvent;

/**
 * <p>Title: JceTetrisSCMsg</p>
 * <p>Description: 方块游戏SC包</p>
 */
public class JceTetrisSCMsg {

	/**
	 * 交给gamemanger处理
	 * 
	 * @param buffer
	 */
	public static Object parseTetrisGame(Object buffer) {

		// Unwraps strData into a tetris SoMsg, then reads the body from vecMsgData. The result is
		// {Integer nCmd, Integer nVer, body}. Any exception returns null, and its stack trace is printed.
		Object[] object_arr = null;
		try {
			// A buffer of any other type throws here and the method returns null.
			TMsgPushGameEvent tMsgPushGameEvent = (TMsgPushGameEvent) buffer;

			// strData holds the whole envelope; the body is only the inner vecMsgData.
			JceInputStream jceInputStream = new JceInputStream(tMsgPushGameEvent.strData, "UTF-8");
			SoMsg soMsg = new SoMsg();
			soMsg.readFrom(jceInputStream);

			// Every body below is read from this inner stream, not from the envelope stream.
			jceInputStream = new JceInputStream(soMsg.vecMsgData, "UTF-8");
			switch (soMsg.nCmd) {
			case Const.SC_ROOMTYPE: {/* 房间信息包 */
				TetrisSoMsgSCRoomType tetrisSoMsgSCRoomType = new TetrisSoMsgSCRoomType();
				tetrisSoMsgSCRoomType.readFrom(jceInputStream);
				// Each case builds the array only after readFrom succeeds, so a half-read body is
				// never returned.
				object_arr = new Object[] { new Integer(soMsg.nCmd), new Integer(soMsg.nVer), tetrisSoMsgSCRoomType };
				break;
			}

			case Const.SC_GAMESTART: {/* 游戏开始 */
				TetrisSoMsgSCGameStart tetrisSoMsgSCGameStart = new TetrisSoMsgSCGameStart();
				tetrisSoMsgSCGameStart.readFrom(jceInputStream);
				object_arr = new Object[] { new Integer(soMsg.nCmd), new Integer(soMsg.nVer), tetrisSoMsgSCGameStart };

				break;
			}

			case Const.SC_ACTION: {/*游戏状态广播*/
				TetrisSoMsgSCGameAction tetrisSoMsgSCGameAction = new TetrisSoMsgSCGameAction();
				tetrisSoMsgSCGameAction.readFrom(jceInputStream);
				object_arr = new Object[] { new Integer(soMsg.nCmd), new Integer(soMsg.nVer), tetrisSoMsgSCGameAction };
				break;
			}

			case Const.SC_ITEM: {/* 道具广播 */
				TetrisSoMsgSCGameItem tetrisSoMsgSCGameItem = new TetrisSoMsgSCGameItem();
				tetrisSoMsgSCGameItem.readFrom(jceInputStream);
				object_arr = new Object[] { new Integer(soMsg.nCmd), new Integer(soMsg.nVer), tetrisSoMsgSCGameItem };
				break;
			}

			case Const.SC_GAMEOVER: {/* 游戏结束 */
				TetrisSoMsgSCGameOver tetrisSoMsgSCGameOver = new TetrisSoMsgSCGameOver();
				tetrisSoMsgSCGameOver.readFrom(jceInputStream);
				object_arr = new Object[] { new Integer(soMsg.nCmd), new Integer(soMsg.nVer), tetrisSoMsgSCGameOver };

				break;
			}

			// An unrecognized command returns null, the same value a decode failure gives.
			default: {
				break;
			}
			}
		} catch (Exception e) {
			// object_arr is not reset here, but every assignment comes after the only calls that
			// can throw, so a failure still returns null.
			e.printStackTrace();
		}
		return object_arr;
	}
}
