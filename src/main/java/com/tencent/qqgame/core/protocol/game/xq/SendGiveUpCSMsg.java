/*
 * Builds the resign request: only the game header, with CID_REQ_GIVE_UP and length 8, and no body.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 象棋主动认输消息
 * 
 */
public class SendGiveUpCSMsg extends XqCSMsg {

	/** 应答消息长度 */
	private short nDataLen = -1;

	/** 应答消息命令id */
	private byte cCmdID = -1;

	public SendGiveUpCSMsg() {
		super();
		this.nDataLen = 8;
		this.cCmdID = XqConst.CID_REQ_GIVE_UP;
	}

	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		// makeplayMsgHead writes into the fresh writer, so the returned bytes are exactly the
		// header.
		this.makeplayMsgHead(writer, this.cCmdID, this.nDataLen);
		return writer.toByteArray();
	}
}
