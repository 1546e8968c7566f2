/*
 * Builds the sit-down request from the zone, room server, room, table and seat IDs passed to the
 * constructor; the body is those five shorts, written in that order.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/*
 * 玩家坐下。
 */
public class SitdownCSMsg extends Msg {
    /* 服务器接收到的数据格式
     协议号：SUBCMDID_  CS_SITDOWN
	包体
	    short        zoneID
	    short       serverID
	    short         RoomID
	    short    TabletID
	    short    seatID	
	            	
	*/

	private short myZoneID = -1;
	private short myRoomID = -1;//房间号；
	private short myRoomSvrID = -1;//游戏子区的Id
	private short myTableID = -1;//桌子号；
	private short mySeatID = -1;//座位号；
	
	/**
	 * roomSvrID comes before roomID here, which matches the order writeMsgData writes them.
	 */
	public SitdownCSMsg(short zoneID, short roomSvrID, short roomID,short tabID, short seatID) {
		super((short) 111, (short) 10);
		myZoneID = zoneID;
		myRoomSvrID = roomSvrID;
		myRoomID = roomID;
		myTableID = tabID;
		mySeatID = seatID;
	}
	

    @Override
    protected byte[] writeMsgData() {
    	//按照上面的规格组包
    	BytesWriter bos = new BytesWriter();
    	bos.writeShort(myZoneID);
    	bos.writeShort(myRoomSvrID);
    	bos.writeShort(myRoomID);
    	bos.writeShort(myTableID);
    	bos.writeShort(mySeatID);
        return bos.toByteArray();
    }
}
