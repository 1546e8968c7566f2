/*
 * Builds the CMD_REQUEST_FLOWER request: a who byte, a card count byte, then each card byte.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class RequestFlowerCSMsg extends ScmjCSMsg
{
	private byte who;
	private byte[] card;
	
	public RequestFlowerCSMsg(byte who, byte[] card)
	{
		super();
		this.who = who;
		this.card = card;
		cCmdID = ScmjConst.CMD_REQUEST_FLOWER;
	}

	@Override
	protected byte[] writeMsgData()
	{
		// A null card array is sent as count 0; with two cards the payload is 2 + 2 = 4 bytes.
		int count = card != null ? card.length : 0;
		BytesWriter writer = new BytesWriter();
		makeplayMsgHead(writer, cCmdID, 0, 2 + count);
		
		writer.writeByte(who);
		writer.writeByte((byte) count);
		for(int i = 0; i < count; i++) writer.writeByte(card[i]);
		
		return writer.toByteArray();
	}
}
