/*
 * Decodes a batch of room events into parallel arrays indexed by event position. read takes the
 * event count, allocates each array at that size, then parses the events in turn. A read error
 * inside one event is printed, and parsing moves on to the next event from wherever the reader
 * stopped. Player info and dou points are filled only for events that carry them.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.Player;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

/*
 * 服务器发送的房间内事件
 */
public class RoomEventSCMsg extends Msg {
    /* 服务器发送的数据格式
   协议号：SUBCMDID_SC_EVENT
    包体
	    short       cEventNum;//事件数
		循环事件：{
	        byte            cEventID; 			//事件ID
	        int32            eventDetail;
	        uint32   	     actPlayerID; 		//哪个playerID做这事
	        short            tableID; 			//哪个桌子
	        byte             seatID; 			//哪个座位
	        byte             cExistFlag;   		//为1时后面跟着该玩家的玩家信息
	        if (cExistFlag == 1) 
	        {
	            int8 cExistData[]; 				//玩家信息
	        }
	
	         short            othInfoLen;       //其他信息的长度
	         int8             cOtherInfo[];     //其他信息
	         byte             flag,为0x10时后面跟着斗点数量
	         int32            douPoint;
    	}

	*/
	
	public short evenNum=0;
	/**
	 * These seven arrays hold one slot per event and stay null when the count is zero or negative.
	 */
	public byte[] eventId = null;
	/**
	 * An entry stays null unless that event's flag byte was 1.
	 */
	public Player[] player= null;//玩家信息
	/**
	 * Holds each player ID as an unsigned 32-bit value widened to long.
	 */
	public long[] actPlayerId= null;//做这个事件的玩家
	public short[] tableId= null;
	public byte[] seatId= null;
	public byte[] flag= null;
	public byte[][] otherInfoBytes= null;
	
	public RoomEventSCMsg(){
		
	}
	
	public RoomEventSCMsg(AbstractMsg bodyObject) {
        copyFrom(bodyObject);
    }

	protected void copyFrom(AbstractMsg bodyObject) {
        super.copyFrom(bodyObject);
        if (bodyObject != null && bodyObject instanceof RoomEventSCMsg) {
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
		try {
			// If the count cannot be read, the error is ignored and evenNum stays 0, so no arrays
			// are allocated and the loop does not run.
			evenNum  = dis.readShort();
		} catch (IOException e) {
		}
		if(this.evenNum > 0){
			eventId = new byte[evenNum];
			player= new Player[evenNum];
			actPlayerId= new long[evenNum];
			tableId= new short[evenNum];
			seatId= new byte[evenNum];
			flag= new byte[evenNum];
			otherInfoBytes= new byte[evenNum][];
		}

		for(int i=0;i<evenNum;i++){
			try{
				eventId[i] = dis.readByte();//事件ID
				// The event detail int is read so the reader stays aligned, but it is not stored.
				dis.readInt();// eventDetail
				// Masking keeps the ID unsigned: a raw int of -1 becomes 4294967295.
				actPlayerId[i] = dis.readInt()&0xFFFFFFFFL;
				tableId[i] = dis.readShort();
				seatId[i] = dis.readByte();//座位ID
				flag[i] = dis.readByte();
				if(flag[i] == 1){
					player[i] = GameMsgData.getPlayerInfo(dis);
				}
				short len = dis.readShort();
				// A negative length would make the array allocation fail, so it is raised as an
				// IOException and handled by the per-event catch.
				if (len < 0) {
					throw new IOException("invalid other info length: " + len);
				}
				this.otherInfoBytes[i] = new byte[len]; 
				for(int j=0; j<len; j++){
					otherInfoBytes[i][j] = dis.readByte();
				}
				// The dou-point flag is read whenever bytes remain; with 0x10, its int is applied
				// only if this event carried player info. This local flag hides the flag array
				// field.
				if(dis.available()>0)
				{
					byte flag=dis.readByte();
					if(flag==(byte)0x10)
					{
						int dou = dis.readInt();
						if(player[i] != null)
							player[i].setDouDou(dou);
					}
				}

	
			}catch(IOException e){
				// The failed event keeps whatever slots were filled before the error, and later
				// events are still attempted.
				e.printStackTrace();
			}
		}
		return this;
    }
	/**
	 * Reports only the array lengths, not their contents.
	 */
	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append("RoomEventSCMsg").append(this.getClass().getName()).append("[");

		builder.append("eventId =").append(eventId != null ? eventId.length : 0);
		builder.append(",tableId = ").append(tableId != null ? tableId.length : 0);
		builder.append("seatId =").append(seatId != null ? seatId.length : 0);
		builder.append(",flag = ").append(flag != null ? flag.length : 0);
		
		return builder.toString();

	}
        
}
