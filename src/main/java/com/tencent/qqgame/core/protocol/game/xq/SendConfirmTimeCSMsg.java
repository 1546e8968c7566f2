/*
 * Builds the client's accept or refuse reply to proposed time settings: the header with
 * CID_CONFIRM_TIME, then four single bytes.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 象棋回复同意设置时间
 * 
 */
public class SendConfirmTimeCSMsg extends XqCSMsg {

	/** 应答消息长度 */
	private short nDataLen = -1;

	/** 应答消息命令id */
	private byte cCmdID = -1;

	/** 接受或者拒绝 */
	private boolean accept;

	public SendConfirmTimeCSMsg(boolean accept) {
		super();
		this.nDataLen = 12;
		this.cCmdID = XqConst.CID_CONFIRM_TIME;
		this.accept = accept;
	}

	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		this.makeplayMsgHead(writer, this.cCmdID, this.nDataLen);
		// The flag byte comes first, padded with three zero bytes. The length 12 set above equals
		// 8 plus these four bytes, matching the header-only requests that use 8.
		writer.writeByte((byte) (accept ? 1 : 0));
		writer.writeByte((byte) 0);
		writer.writeByte((byte) 0);
		writer.writeByte((byte) 0);
		return writer.toByteArray();
	}
}
