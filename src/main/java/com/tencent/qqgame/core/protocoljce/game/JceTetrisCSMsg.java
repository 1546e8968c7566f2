/*
 * Builds client-to-server tetris messages as JCE bytes. Every method serializes its body struct on
 * one stream, wraps those bytes as vecMsgData in a tetris SoMsg envelope with version nVer and a
 * command code, and passes the envelope bytes through JceMsgManager.sendTMsgRequestPlayData. That
 * result is returned. Unlike the pong sender, no tetris message is sent without a body. On any
 * exception the method prints the trace, logs its own name and the message, and returns null.
 */
package com.tencent.qqgame.core.protocoljce.game;

import com.kjavaqq.taf.jce.JceOutputStream;
import com.tencent.qqgame.core.protocoljce.JceMsgManager;
import com.tencent.qqgame.core.protocoljce.game.tetris.Const;
import com.tencent.qqgame.core.protocoljce.game.tetris.SoMsg;
import com.tencent.qqgame.core.protocoljce.game.tetris.TetrisSoMsgCSGameAction;
import com.tencent.qqgame.core.protocoljce.game.tetris.TetrisSoMsgCSGameItem;
import com.tencent.qqgame.core.protocoljce.game.tetris.TetrisSoMsgCSGameOver;
import com.tencent.qqgame.core.protocoljce.game.tetris.TetrisSoMsgCSSinglerReport;
import com.tencent.qqgame.core.sharedata.protocolTools;

import java.util.Vector;

/**
 * <p>Title: JceTetrisCSMsg</p>
 * <p>Description: 方块协议请求包 </p>
 */
public class JceTetrisCSMsg {
	/** 方块游戏cs包主协议版本 */
	private static final short nVer = 0x01;

	/**
	 * 游戏状态包
	 * 
	 * @param vInfo
	 *            当前方块
	 * @param iScore
	 *            当前分数
	 * @param vBox
	 *            当前方块数据
	 * @param vFullLines
	 *            满条的数据
	 * @param vPosition
	 *            当前方块位置
	 */
	public static byte[] sendTetrisSoMsgCSGameAction(byte[] vInfo, int iScore,
			byte[] vBox, byte[] vFullLines, Vector vPosition) {
		// Holds first the body bytes, then the envelope bytes, then the final output, so each
		// stage replaces the one before.
		byte[] temp_arr = null;
		try {
			JceOutputStream jos = new JceOutputStream("UTF-8");
			TetrisSoMsgCSGameAction tetrisSoMsgCSGameAction = new TetrisSoMsgCSGameAction();

			// The arrays and the vector are stored by reference and written in writeTo below, so
			// the bytes reflect their contents at this call.
			tetrisSoMsgCSGameAction.vInfo = vInfo;
			tetrisSoMsgCSGameAction.iScore = iScore;
			tetrisSoMsgCSGameAction.vBox = vBox;
			tetrisSoMsgCSGameAction.vFullLines = vFullLines;
			tetrisSoMsgCSGameAction.vPosition = vPosition;
			tetrisSoMsgCSGameAction.writeTo(jos);
			temp_arr = jos.getFlushBytes();

			// A separate stream keeps the envelope apart from the body, which is nested as the
			// vecMsgData byte field.
			JceOutputStream envelopeStream = new JceOutputStream("UTF-8");
			SoMsg soMsg = new SoMsg();

			soMsg.nVer = nVer;
			// The command tells the server which body type vecMsgData holds.
			soMsg.nCmd = Const.CS_ACTION;
			soMsg.vecMsgData = temp_arr;
			soMsg.writeTo(envelopeStream);
			temp_arr = envelopeStream.getFlushBytes();
			// The caller gets sendTMsgRequestPlayData's output, not the bare envelope.
			temp_arr = JceMsgManager.sendTMsgRequestPlayData(temp_arr);
		} catch (Exception e) {
			e.printStackTrace();
			protocolTools.debug("sendTetrisSoMsgCSGameAction>>");
			protocolTools.debug("e=" + e.getMessage());
			// Null is the only failure signal returned.
			temp_arr = null;
		}
		return temp_arr;
	}

	/**
	 * 道具
	 * 
	 * @param iItemID
	 * @param iItemValue
	 * @param iPassiveSeatId
	 */
	public static byte[] sendTetrisSoMsgCSGameItem(int iItemID,
			int iItemValue, int iPassiveSeatId) {
		byte[] temp_arr = null;
		try {
			JceOutputStream jos = new JceOutputStream("UTF-8");
			TetrisSoMsgCSGameItem tetrisSoMsgCSGameItem = new TetrisSoMsgCSGameItem();
			tetrisSoMsgCSGameItem.iItemID = iItemID;
			tetrisSoMsgCSGameItem.iItemValue = iItemValue;
			// The seat id is sent as an int here, while the pong prop message takes a byte seat
			// id.
			tetrisSoMsgCSGameItem.iPassiveSeatId = iPassiveSeatId;
			tetrisSoMsgCSGameItem.writeTo(jos);
			temp_arr = jos.getFlushBytes();

			JceOutputStream envelopeStream = new JceOutputStream("UTF-8");
			SoMsg soMsg = new SoMsg();

			soMsg.nVer = nVer;
			// Same wrapping as the action message, with the item body under CS_ITEM.
			soMsg.nCmd = Const.CS_ITEM;
			soMsg.vecMsgData = temp_arr;
			soMsg.writeTo(envelopeStream);
			temp_arr = envelopeStream.getFlushBytes();
			temp_arr = JceMsgManager.sendTMsgRequestPlayData(temp_arr);
		} catch (Exception e) {
			e.printStackTrace();
			protocolTools.debug("sendTetrisSoMsgCSGameItem>>");
			protocolTools.debug("e=" + e.getMessage());
			temp_arr = null;
		}
		return temp_arr;
	}

	/**
	 * 
	 * 游戏结束包
	 * 
	 * @param iType
	 *            结束类型
	 * @param iScore
	 *            本人分值
	 * @param iFullLines
	 *            本人游戏满行数
	 */
	public static byte[] sendTetrisSoMsgCSGameOver(byte iType, int iScore,
			int iFullLines) {
		byte[] temp_arr = null;
		try {
			JceOutputStream jos = new JceOutputStream("UTF-8");
			TetrisSoMsgCSGameOver tetrisSoMsgCSGameOver = new TetrisSoMsgCSGameOver();
			// The end type is written as a byte, together with the player's score and full-line
			// count.
			tetrisSoMsgCSGameOver.iType = iType;
			tetrisSoMsgCSGameOver.iScore = iScore;
			tetrisSoMsgCSGameOver.iFullLines = iFullLines;
			tetrisSoMsgCSGameOver.writeTo(jos);
			temp_arr = jos.getFlushBytes();

			JceOutputStream envelopeStream = new JceOutputStream("UTF-8");
			SoMsg soMsg = new SoMsg();

			soMsg.nVer = nVer;
			// Game over here carries a body, unlike the body-less pong game over.
			soMsg.nCmd = Const.CS_GAMEOVER;
			soMsg.vecMsgData = temp_arr;
			soMsg.writeTo(envelopeStream);
			temp_arr = envelopeStream.getFlushBytes();
			temp_arr = JceMsgManager.sendTMsgRequestPlayData(temp_arr);
		} catch (Exception e) {
			e.printStackTrace();
			protocolTools.debug("sendTetrisSoMsgCSGameOver>>");
			protocolTools.debug("e=" + e.getMessage());
			temp_arr = null;
		}
		return temp_arr;
	}

	/**
	 * 上报单机分数包
	 * 
	 * @param iScore
	 *            分数
	 * @param iBarrierFlag
	 *            障碍标记
	 */
	public static byte[] sendTetrisSoMsgCSSinglerReport(int iScore,
			int iBarrierFlag) {
		byte[] temp_arr = null;
		try {
			JceOutputStream jos = new JceOutputStream("UTF-8");
			TetrisSoMsgCSSinglerReport tetrisSoMsgCSSinglerReport = new TetrisSoMsgCSSinglerReport();

			// Score and barrier flag are the only fields set on the report.
			tetrisSoMsgCSSinglerReport.iScore = iScore;
			tetrisSoMsgCSSinglerReport.iBarrierFlag = iBarrierFlag;
			tetrisSoMsgCSSinglerReport.writeTo(jos);
			temp_arr = jos.getFlushBytes();

			JceOutputStream envelopeStream = new JceOutputStream("UTF-8");
			SoMsg soMsg = new SoMsg();

			soMsg.nVer = nVer;
			// Uses CS_SINGLER_REPORT with the same version and wrapping as the other tetris
			// messages.
			soMsg.nCmd = Const.CS_SINGLER_REPORT;
			soMsg.vecMsgData = temp_arr;
			soMsg.writeTo(envelopeStream);
			temp_arr = envelopeStream.getFlushBytes();
			temp_arr = JceMsgManager.sendTMsgRequestPlayData(temp_arr);
		} catch (Exception e) {
			e.printStackTrace();
			protocolTools.debug("sendTetrisSoMsgCSSinglerReport>>");
			protocolTools.debug("e=" + e.getMessage());
			temp_arr = null;
		}
		return temp_arr;
	}

}
