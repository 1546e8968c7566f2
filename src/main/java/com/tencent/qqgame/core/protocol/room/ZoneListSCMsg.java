/*
 * Decodes the plain zone list: a skipped short, the total, the zone count, then for each zone a
 * name length, the name, a short id and an int player count, read back to back.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

/**
 * 游戏大厅服务接受请求并处理,并返回大厅信息ZONE_LIST_SC_MSG <br>
 * 
 */
public class ZoneListSCMsg extends Msg{
	
	public int zoneNum = 0;
	public short zoneNameLong = 0;
	public String[] zoneName =null; 
	public short[] zoneID =null; 
	public int [] playNumInZone = null; 
	
	public short totalList = 0;
	public short zoneConditionLength;
	public String[] zoneCondition = null;
	
	public ZoneListSCMsg()
	{
		
	}
	public ZoneListSCMsg(AbstractMsg msg)
	{
		copyFrom(msg);
	}
	protected void copyFrom(AbstractMsg msg)
	{
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof ZoneListSCMsg))
			return;
	}
	public Object read(Object msg_data)
	{
		BytesReader in = (BytesReader)msg_data;
		try
		{
			in.readShort();
			totalList = in.readShort();
			// A count of 0 or less leaves all the arrays null.
			zoneNum = in.readShort();
			if(zoneNum > 0)
			{
				zoneName = new String[zoneNum];
				zoneID = new short[zoneNum];
				playNumInZone = new int[zoneNum];
				zoneCondition = new String[zoneNum];
				// Records carry no length prefix, so each must hold exactly these four fields or
				// every later record is read out of step.
				for(int i=0;i<zoneNum;++i)
				{
					zoneNameLong = in.readShort();
					zoneName[i] = GameMsgData.getString(in,zoneNameLong);
					zoneID[i] = in.readShort();
					playNumInZone[i] = in.readInt();
				}
			}
		} catch (IOException e) {
		}
		return this;
	}
}
