/*
 * Builds client-to-server pong messages as JCE bytes. Each method fills a pong SoMsg envelope with
 * version nVer and a command code. For prop and score, the method first serializes a body struct
 * on its own stream and puts those bytes in vecMsgData. The envelope bytes then go through
 * JceMsgManager.sendTMsgRequestPlayData, and its output is returned. On any exception the method
 * prints the trace, logs its own name and the message through protocolTools.debug, and returns
 * null, so callers must check for null.
 */
package com.tencent.qqgame.core.protocoljce.game;

import com.kjavaqq.taf.jce.JceOutputStream;
import com.tencent.qqgame.core.protocoljce.JceMsgManager;
import com.tencent.qqgame.core.protocoljce.game.pong.Const;
import com.tencent.qqgame.core.protocoljce.game.pong.SoMsg;
import com.tencent.qqgame.core.protocoljce.game.pong.TwinSoMsgCSGameProp;
import com.tencent.qqgame.core.protocoljce.game.pong.TwinSoMsgCSGameScore;
import com.tencent.qqgame.core.sharedata.protocolTools;

import java.util.Vector;

public class JcePongCSMsg {
	/**
	 * Version stamped on every envelope this class builds.
	 */
	private static final short nVer = 0x02;

	/**
	 * 游戏结束
	 */
	public static byte[] sendGameOver() {
		byte[] byte_arr = null;
		try {
			JceOutputStream jos = new JceOutputStream("UTF-8");

			SoMsg soMsg = new SoMsg();
			soMsg.nVer = nVer;
			soMsg.nCmd = Const.CS_GAMEOVER;
			// No vecMsgData is set: game over carries only version and command.
			soMsg.writeTo(jos);

			byte_arr = jos.getFlushBytes();
			// The bytes returned to the caller are whatever sendTMsgRequestPlayData produces from
			// the envelope, not the raw envelope.
			byte_arr = JceMsgManager.sendTMsgRequestPlayData(byte_arr);
		} catch (Exception e) {
			e.printStackTrace();
			protocolTools.debug("sendGameOver>>");
			protocolTools.debug("e=" + e.getMessage());
			// Null is the only failure signal the caller gets.
			byte_arr = null;
		}
		return byte_arr;
	}

	/**
	 * 重置球位置
	 */
	public static byte[] sendReset() {
		byte[] byte_arr = null;
		try {
			JceOutputStream jos = new JceOutputStream("UTF-8");

			SoMsg soMsg = new SoMsg();
			soMsg.nVer = nVer;
			// Same body-less shape as game over, with the CS_REMAP command.
			soMsg.nCmd = Const.CS_REMAP;
			soMsg.writeTo(jos);
			byte_arr = jos.getFlushBytes();
			byte_arr = JceMsgManager.sendTMsgRequestPlayData(byte_arr);
		} catch (Exception e) {
			e.printStackTrace();
			protocolTools.debug("sendReset>>");
			protocolTools.debug("e=" + e.getMessage());
			byte_arr = null;
		}
		return byte_arr;
	}

	/**
	 * 超时
	 */
	public static byte[] sendTimeOut() {
		byte[] byte_arr = null;
		try {
			JceOutputStream jos = new JceOutputStream("UTF-8");
			SoMsg soMsg = new SoMsg();
			soMsg.nVer = nVer;
			// Also body-less; only the command differs from the two methods above.
			soMsg.nCmd = Const.CS_TIMEOUT;
			soMsg.writeTo(jos);
			byte_arr = jos.getFlushBytes();
			byte_arr = JceMsgManager.sendTMsgRequestPlayData(byte_arr);
		} catch (Exception e) {
			e.printStackTrace();
			protocolTools.debug("sendTimeOut>>");
			protocolTools.debug("e=" + e.getMessage());
			byte_arr = null;
		}
		return byte_arr;
	}

	/**
	 * 道具
	 * 
	 * @param iPassiveSeatID
	 *            被动方
	 * @param iProp
	 *            道具
	 */
	public static byte[] sendTwinSoMsgCSGameProp(byte iPassiveSeatID, int iProp) {
		byte[] byte_arr = null;
		try {
			JceOutputStream jos = new JceOutputStream("UTF-8");
			TwinSoMsgCSGameProp twinSoMsgCSGameProp = new TwinSoMsgCSGameProp();
			twinSoMsgCSGameProp.iPassiveSeatID = iPassiveSeatID;
			twinSoMsgCSGameProp.iProp = iProp;
			// The body is serialized on its own first, because the envelope holds it as one opaque
			// byte field.
			twinSoMsgCSGameProp.writeTo(jos);
			byte_arr = jos.getFlushBytes();

			// A separate stream holds the envelope, so the body bytes appear only inside
			// vecMsgData.
			JceOutputStream envelopeStream = new JceOutputStream("UTF-8");
			SoMsg soMsg = new SoMsg();
			soMsg.nVer = nVer;
			soMsg.nCmd = Const.CS_PROP;
			// Without this the envelope would carry the CS_PROP command with no target seat or
			// prop.
			soMsg.vecMsgData = byte_arr;
			soMsg.writeTo(envelopeStream);
			byte_arr = envelopeStream.getFlushBytes();
			byte_arr = JceMsgManager.sendTMsgRequestPlayData(byte_arr);
		} catch (Exception e) {
			e.printStackTrace();
			protocolTools.debug("sendTwinSoMsgCSGameProp>>");
			protocolTools.debug("e=" + e.getMessage());
			byte_arr = null;
		}
		return byte_arr;
	}

	/**
	 * 发送兵器
	 * 
	 * @param iX1
	 *            消除起始位置坐标x
	 * @param iY1
	 *            消除起始位置坐标y
	 * @param iX2
	 *            消除终止位置坐标x
	 * @param iY2
	 *            消除终止位置坐标y
	 * @param iChainTimes
	 *            连击次数
	 * @param iNum
	 *            消除球块数
	 * @param iCardId
	 *            球颜色
	 * @param vContinuousPos
	 *            连击点
	 */
	public static byte[] sendTwinSoMsgCSGameScore(int iX1, int iY1, int iX2,
			int iY2, int iChainTimes, int iNum, int iCardId,
			Vector vContinuousPos) {
		byte[] byte_arr = null;
		try {
			JceOutputStream jos = new JceOutputStream("UTF-8");
			TwinSoMsgCSGameScore twinSoMsgCSGameScore = new TwinSoMsgCSGameScore();

			twinSoMsgCSGameScore.iX1 = iX1;
			twinSoMsgCSGameScore.iY1 = iY1;
			twinSoMsgCSGameScore.iX2 = iX2;
			twinSoMsgCSGameScore.iY2 = iY2;
			twinSoMsgCSGameScore.iChainTimes = iChainTimes;
			twinSoMsgCSGameScore.iNum = iNum;
			twinSoMsgCSGameScore.iCardId = iCardId;
			// The vector is stored by reference but is serialized in writeTo on the next line, so
			// changes the caller makes to it after this method returns don't alter the bytes.
			twinSoMsgCSGameScore.vContinuousPos = vContinuousPos;
			twinSoMsgCSGameScore.writeTo(jos);
			byte_arr = jos.getFlushBytes();
			JceOutputStream envelopeStream = new JceOutputStream("UTF-8");
			SoMsg soMsg = new SoMsg();

			soMsg.nVer = nVer;
			// Same two-stage wrapping as the prop message, with the score body under CS_SCORE.
			soMsg.nCmd = Const.CS_SCORE;
			soMsg.vecMsgData = byte_arr;
			soMsg.writeTo(envelopeStream);
			byte_arr = envelopeStream.getFlushBytes();
			byte_arr = JceMsgManager.sendTMsgRequestPlayData(byte_arr);
		} catch (Exception e) {
			e.printStackTrace();
			protocolTools.debug("sendTwinSoMsgCSGameScore>>");
			protocolTools.debug("e=" + e.getMessage());
			byte_arr = null;
		}
		return byte_arr;
	}

}
