/*
 * Builds the request carrying three single-byte values, isBlock, flag and cardNumber, sent under
 * CMD_REQUEST_BLOCK.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class RequestBlockCSMsg extends ScmjCSMsg
{
	private byte isBlock;
	private byte flag;
	private byte cardNumber;
	
	public RequestBlockCSMsg(byte isBlock, byte flag, byte cardNumber)
	{
		this.isBlock = isBlock;
		this.flag = flag;
		this.cardNumber = cardNumber;
		this.cCmdID = ScmjConst.CMD_REQUEST_BLOCK;
	}
	
	@Override
	protected byte[] writeMsgData()
	{
		BytesWriter writer = new BytesWriter();
		// Payload length 3 covers exactly the three bytes written below, in this fixed order.
		makeplayMsgHead(writer, cCmdID, 0, 3);
		
		writer.writeByte(isBlock);
		writer.writeByte(flag);
		writer.writeByte(cardNumber);
		return writer.toByteArray();
	}
}
