/*
 * Builds the zone-list request: an empty hall id (zero length, no bytes), then -1 and 0 as shorts,
 * then the game id and the hall version from CommonData.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class ZoneListCSMsg extends Msg {
	
	public ZoneListCSMsg() {
		super((short)400,(short)10);
	}


	@Override
	protected byte[] writeMsgData() {
		BytesWriter out = new BytesWriter();
		//大厅ID 存在，写入0 
		//大厅ID 写入长度，然后是长度
		short hall_id_len = 0;
		out.writeShort(hall_id_len);
		for(int i=0;i<hall_id_len;i++)
		{
			out.writeByte(0);
		}
		out.writeShort(-1);
		out.writeShort(0);
		// The CommonData values are read at write time, so they must be set before sending.
		out.writeShort(CommonData.gameid);
		out.writeInt(CommonData.hallVersion);
		return out.toByteArray();
	}

}
