/*
 * Builds the CMD_REQUEST_LOCKMONEY request, whose one-byte payload is the chair value passed to
 * the constructor as who.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class RequestLockMoneyCSMsg extends ScmjCSMsg
{
	private byte chair;
	
	public RequestLockMoneyCSMsg(byte who)
	{
		super();
		this.chair = who;
		cCmdID = ScmjConst.CMD_REQUEST_LOCKMONEY;
	}

	@Override
	protected byte[] writeMsgData()
	{
		BytesWriter writer = new BytesWriter();
		// Payload length 1 must match the single byte written next.
		makeplayMsgHead(writer, cCmdID, 0, 1);
		
		// The byte chair is written as a single byte.
		writer.writeByte(chair);
		return writer.toByteArray();
	}
}
