/*
 * Builds the draw offer: the header only, with CID_REQ_SETPEACE and length 8.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 象棋发送请求和持
 * 
 */
public class SendRequestPeaceCSMsg extends XqCSMsg {

	/** 应答消息长度 */
	private short nDataLen = -1;

	/** 应答消息命令id */
	private byte cCmdID = -1;

	/**
	 * 会送一个自身指定结点的请求消息
	 * 
	 */
	public SendRequestPeaceCSMsg() {
		super();
		this.nDataLen = 8;
		this.cCmdID = XqConst.CID_REQ_SETPEACE;
	}

	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		// With no body, the returned array is exactly what makeplayMsgHead wrote, with the seat
		// taken from XqCSMsg.mySeat.
		this.makeplayMsgHead(writer, this.cCmdID, this.nDataLen);
		return writer.toByteArray();
	}
}
