/*
 * Leave-room request whose body is three shorts in fixed order: server id, room id, then the
 * current game id from CommonData.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class LeaveRoomCSMsg extends Msg
{
	private short serverID;
	
	private short roomID;
	
	public LeaveRoomCSMsg(short serverID, short roomID)
	{
		super((short) 105, (short) 10);
		this.serverID = serverID;
		this.roomID = roomID;	
	}

	/**
	 * 写消息体数据
	 */
	@Override
	public byte[] writeMsgData() 
	{
		BytesWriter dos=new BytesWriter();
		dos.writeShort(this.serverID);
		dos.writeShort(this.roomID);
		// The game id comes from shared state at serialization time, not from the constructor.
		dos.writeShort(CommonData.gameid);		
		return dos.toByteArray();
	}

}
