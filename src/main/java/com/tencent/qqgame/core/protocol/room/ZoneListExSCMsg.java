/*
 * Decodes the extended zone list: a skipped short, the total, the zone count, then one
 * variable-length record per zone spread across parallel arrays indexed by zone. An IOException
 * ends reading silently, leaving later entries null or 0.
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
public class ZoneListExSCMsg extends Msg{
	
	public int zoneNum = 0;
	public short zoneNameLong = 0;
	public String[] zoneName =null; 
	public short[] zoneID =null; 
	public int [] playNumInZone = null; 
	
	public short totalList = 0;
	public short zoneConditionLength;
	public String[] zoneCondition = null;
	
	public short[] len;

	public short[] zoneType;
	public int[] capacity;
	public short[] extBufLength;
	public String[] extBuf;

	public ZoneListExSCMsg()
	{
		
	}
	public ZoneListExSCMsg(AbstractMsg msg)
	{
		copyFrom(msg);
	}
	protected void copyFrom(AbstractMsg msg)
	{
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof ZoneListExSCMsg))
			return;
	}
	public Object read(Object msg_data)
	{
		BytesReader in = (BytesReader)msg_data;
		try
		{
			in.readShort();
			totalList = in.readShort();
			zoneNum = in.readShort();
			if(zoneNum > 0)
			{
				len = new short[zoneNum];
				zoneName = new String[zoneNum];
				zoneID = new short[zoneNum];
				zoneType = new short[zoneNum];
				playNumInZone = new int[zoneNum];
				zoneCondition = new String[zoneNum];

				capacity = new int[zoneNum];
				extBufLength = new short[zoneNum];
				extBuf = new String[zoneNum];
				for(int i=0;i<zoneNum;++i)
				{
					// 每项以自身长度开头，读完后按该长度跳到下一项
					in.mark();
					len[i] = in.readShort();
					// zoneNameLong is overwritten for each record, so after the loop it holds only
					// the last name's length.
					zoneNameLong = in.readShort();
					zoneName[i] = GameMsgData.getString(in,zoneNameLong);
					zoneID[i] = in.readShort();
					zoneType[i] = in.readShort();
					playNumInZone[i] = in.readInt();
					capacity[i] = in.readInt();
					extBufLength[i] = in.readShort();
					extBuf[i] = GameMsgData.getString(in, extBufLength[i]);
					in.reset();
					in.skip(len[i]);
				}
			}
		} catch (IOException e) {
		}
		return this;
	}
}
