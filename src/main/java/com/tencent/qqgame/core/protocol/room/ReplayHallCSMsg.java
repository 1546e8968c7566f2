/*
 * Builds the client's replay request from the zone, server, room, table and seat IDs given to the
 * constructor. writeMsgData logs those IDs, then writes a constant leading short of 1, the shared
 * game ID and the five IDs, in that order.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;
import com.tencent.qqgame.core.sharedata.protocolTools;

public class ReplayHallCSMsg extends Msg {
    /* 服务器接收到的数据格式
	
	协议号：SUBCMDID_CS_REPLAY
	包体：
			short		flag
			short		gameid,未加密
			short		zoneID;		//刚回顾过的区域/服务器/房间ID
			short		serverID;	//
			short		roomID;	
			short		tableID;	//桌子号
			short		seatID;		//座位号
	*/
	private short zoneID;
	private short serverID;	
	private short roomID;
	private short tableID;	
	private short seatID;

	public ReplayHallCSMsg(short zoneID, short serverID, short roomID,
			short tableID, short seatID) {
		super((short) 136, (short) 10);
		this.zoneID = zoneID;
		this.serverID = serverID;
		this.roomID = roomID;
		this.tableID = tableID;
		this.seatID = seatID;
	}

	protected byte[] writeMsgData() {
		// 按照上面的规格组包

		BytesWriter bos = new BytesWriter();

		protocolTools.debug("isReplay. zoneID:" + zoneID +
				 ";serverID:" + serverID +
				 ";roomID:" + roomID +
				 ";tableID:" + tableID +
				 ";seatID:" + seatID) ;

		// The leading field is always the constant 1; it does not come from the constructor.
		bos.writeShort(1);
		// gameid is taken from CommonData at write time.
		bos.writeShort(CommonData.gameid);
		bos.writeShort(zoneID);
		bos.writeShort(serverID);
		bos.writeShort(roomID);
		bos.writeShort(tableID);
		bos.writeShort(seatID);
		protocolTools.debug(" <<sendReplayHallData");

		return bos.toByteArray();

	}
}
