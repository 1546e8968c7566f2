/*
 * Builds the client's answer to a draw offer: the XqCSMsg header with CID_ANSWER_PEACE, then one C
 * int, 1 to accept and 0 to refuse.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 回应和持消息
 * 
 */
public class SendAnswerPeaceCSMsg extends XqCSMsg {

	/** 应答消息长度 */
	private short nDataLen = -1;

	/** 应答消息命令id */
	private byte cCmdID = -1;

	/** 接受或者拒绝 */
	private boolean accept;

	/**
	 * 会送一个自身指定结点的返回消息
	 * 
	 * @param answer
	 *            是否应答
	 */
	public SendAnswerPeaceCSMsg(boolean answer) {
		super();
		// makeplayMsgHead writes this value twice, as the leading short and as the trailing int of
		// the header.
		this.nDataLen = 12;
		this.cCmdID = XqConst.CID_ANSWER_PEACE;
		this.accept = answer;
	}

	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		this.makeplayMsgHead(writer, this.cCmdID, this.nDataLen);
		writer.writeCInt(accept ? 1 : 0);
		return writer.toByteArray();
	}
}
