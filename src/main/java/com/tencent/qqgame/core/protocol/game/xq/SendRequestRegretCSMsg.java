/*
 * Builds the take-back request: the header only, with CID_REQ_REGRET and length 8, the same shape
 * as SendRequestPeaceCSMsg and SendGiveUpCSMsg.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 象棋发送请求悔棋
 * 
 */
public class SendRequestRegretCSMsg extends XqCSMsg {

	/** 应答消息长度 */
	private short nDataLen = -1;

	/** 应答消息命令id */
	private byte cCmdID = -1;

	public SendRequestRegretCSMsg() {
		super();
		this.nDataLen = 8;
		this.cCmdID = XqConst.CID_REQ_REGRET;
	}

	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		this.makeplayMsgHead(writer, this.cCmdID, this.nDataLen);
		return writer.toByteArray();
	}
}
