/*
 * Builds the client's answer to a take-back request. It is laid out like SendAnswerPeaceCSMsg but
 * uses CID_ANSWER_REGRET: the header, then a C int of 1 to accept or 0 to refuse.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 象棋回应悔棋消息
 * 
 */
public class SendAnswerRegretCSMsg extends XqCSMsg {

	/** 应答消息长度 */
	private short nDataLen = -1;

	/** 应答消息命令id */
	private byte cCmdID = -1;

	/** 接受或者拒绝 */
	private boolean accept;

	/**
	 * @param answer
	 *            是否应答
	 */
	public SendAnswerRegretCSMsg(boolean answer) {
		super();
		this.nDataLen = 12;
		this.cCmdID = XqConst.CID_ANSWER_REGRET;
		this.accept = answer;
	}

	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		// The header's seat byte comes from the static XqCSMsg.mySeat, which must already hold
		// this player's seat.
		this.makeplayMsgHead(writer, this.cCmdID, this.nDataLen);
		writer.writeCInt(accept ? 1 : 0);
		return writer.toByteArray();
	}
}
