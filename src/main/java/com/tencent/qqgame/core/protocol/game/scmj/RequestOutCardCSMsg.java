/*
 * Builds the CMD_REQUEST_GIVE request whose payload is the one card byte given to the constructor,
 * so the header declares a payload length of 1.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class RequestOutCardCSMsg extends ScmjCSMsg
{
	private byte card;
	
	public RequestOutCardCSMsg(byte card)
	{
		super();
		this.card = card;
		cCmdID = ScmjConst.CMD_REQUEST_GIVE;
	}

	@Override
	protected byte[] writeMsgData()
	{
		BytesWriter writer = new BytesWriter();
		makeplayMsgHead(writer, cCmdID, 0, 1);
		
		writer.writeByte(card);
		return writer.toByteArray();
	}
}
