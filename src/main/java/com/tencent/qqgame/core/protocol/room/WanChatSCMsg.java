/*
 * Decodes a chat notice into nID and nChair, both read with readIntC in that order. An IOException
 * is ignored, so unread fields stay 0, and an unread nID then looks like the server case noted
 * below.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

public class WanChatSCMsg extends GameSCMsg{
	public int nID = 0;//0则为服务器的
	public int nChair = 0;
	
	public WanChatSCMsg()
	{
	}
	public WanChatSCMsg(AbstractMsg msg)
	{
		copyFrom(msg);
	}
	
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof WanChatSCMsg))
			return;
		
	}
	
	public Object read(Object msg_data)
	{
		BytesReader in = (BytesReader)msg_data;
		try {
			nID = in.readIntC();
			nChair = in.readIntC();
		} catch (IOException e) {
		}
		return this;
		
	}
}
