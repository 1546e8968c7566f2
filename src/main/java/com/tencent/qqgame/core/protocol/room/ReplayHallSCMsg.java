/*
 * Decodes the server's replay reply into public fields. A nonzero result clears isSucc and nothing
 * more is read; a result of 0 is followed by the location, the seated players, the zone and room
 * names, and an optional per-player dou-point block. isSucc starts true and is cleared on a
 * nonzero result or on any read failure.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.Player;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

import java.io.IOException;

public class ReplayHallSCMsg extends Msg {
    /* 服务器发送的数据格式
	
    协议号：SUBCMDID_SC_REPLAY
    包体
			short   result;  	表示是否成功，若成功，则进入房间页面
			short   zoneID;                //回顾的区域ID                
            short   serverID;                //回顾的服务器ID                
            short   roomID;                //回顾的房间ID                
            short   tableID;                //桌号，0表示没有桌号                
            short   seatID;                //座位号，0xFF表示没有座位号  
            short   在座玩家数量；
            玩家基本信息，格式跟别的协议中玩家基本信息一样；


            short   子区名长度；
            string  子区名；

            short   房间名长度；
            string   房间名

            byte    flag,最后包为0x10    
            int32   douPoint;
	*/
	public boolean isSucc = true;
	public short result = 0;
	
	public short playNum = 0;
	public short zoneId = -1;
	public short roomServerId = -1;
	public short roomId = -1;
	public short tableId = -1;
	public short seatId = -1;
	
	public Player[] allPlayer = null;
	public String zoneName = null;
	public String roomName = null;
	/**
	 * znNum and rnNum hold the raw name lengths; a name stays null when its length is zero or
	 * negative.
	 */
	public short znNum = 0;
	public short rnNum = 0;
	
	public ReplayHallSCMsg(){
		
	}
	
	public ReplayHallSCMsg(AbstractMsg bodyObject) {
        copyFrom(bodyObject);
    }

	protected void copyFrom(AbstractMsg bodyObject) {
        super.copyFrom(bodyObject);
        if (bodyObject != null && bodyObject instanceof ReplayHallSCMsg) {
            return;
        }
        return;
    }
	
	/*
	 * 读取数据
	 */	
	public Object read(Object obj)
    {
		BytesReader dis=(BytesReader) obj;
		try{
			result = dis.readShort() ;
			protocolTools.debug("parseReplay.result:" + result);
				if (result != 0) {
					// For a failed reply nothing after result is read, so the other fields keep
					// their defaults.
					isSucc = false;
				} else {
					zoneId = dis.readShort();
					roomServerId = dis.readShort();
					roomId =dis.readShort();
					tableId = dis.readShort();
					seatId = dis.readShort();
					
					playNum = dis.readShort();
					// Using 0 for a negative count avoids a NegativeArraySizeException, and the
					// loop below then does nothing.
					allPlayer = new Player[playNum > 0 ? playNum : 0];
					for (int i = 0; i < playNum; i++) {
						allPlayer[i] = GameMsgData.getPlayerInfo(dis);
					}
					
					znNum = dis.readShort();
					if (znNum > 0) 
						zoneName = GameMsgData.getString(dis,znNum);
					rnNum = dis.readShort();
					if (rnNum > 0)
						roomName = GameMsgData.getString(dis, rnNum);
					
					// The flag byte is optional; with 0x10, one int per seated player follows and
					// is applied in allPlayer order, so playNum 3 reads three ints.
					if(dis.available()>0)
					{
						byte flag=dis.readByte();
						if(flag==(byte)0x10)
						{
							for(int i=0;i<playNum;i++)
							{
								allPlayer[i].setDouDou(dis.readInt());
							}
						}
					}
				}
		}catch(IOException e){
			isSucc = false;
		}
		// A short read marks the message as failed. Fields read before it are kept.
		return this;
    }
		
}
