/*
 * Decodes a two-field server notice, a room id followed by a waiting time, both read as shorts. A
 * failure is printed and leaves unread fields at their earlier values.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class WaitingTimeSCMSG  extends GameSCMsg{

	public short roomID;
	
	public short waitingTime;
	
	public WaitingTimeSCMSG()
	{
		
	}
	public WaitingTimeSCMSG(AbstractMsg msg)
	{
		copyFrom(msg);
	}

	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg == null || !(msg instanceof WaitingTimeSCMSG)) {
			return;
		}

	}

	public Object read(Object msg_data)
	{
		BytesReader in = (BytesReader)msg_data;
		try {
			
			roomID=in.readShort();
			waitingTime=in.readShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}


}
