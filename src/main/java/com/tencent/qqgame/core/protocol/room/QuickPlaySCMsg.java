/*
 * Decodes the quick-play reply. A result of 0 is followed by the seat location, the seated
 * players, the zone and room names and an optional dou-point block; any other result leaves the
 * remaining fields at their -1 or null defaults. A failed read resets every field to those
 * defaults, and the outcome is logged either way.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.Player;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

import java.io.IOException;

public class QuickPlaySCMsg extends Msg {
    /* 服务器发送的抢位子结果
    
	 协议号：SUBCMDID_SC_QUICKPLAY
	包体
		short result; 
	*/
	public short result=-1;
	public short zoneId = -1;
	public short roomServerId = -1;
	public short roomId = -1;
	public short tableId = -1;
	public short seatId = -1;
	
	public Player[] allPlayer = null;
	public String ZoneNameContent = null;
	public String RoomNameContent = null;
	
	
	public QuickPlaySCMsg(){
		
	}
	
	public QuickPlaySCMsg(AbstractMsg bodyObject) {
        copyFrom(bodyObject);
    }

	protected void copyFrom(AbstractMsg bodyObject) {
        super.copyFrom(bodyObject);
        if (bodyObject != null && bodyObject instanceof QuickPlaySCMsg) {
            return;
        }
        return;
    }
	
	/*
	 * 读取数据
	 */
	public Object read(Object dis) {
		BytesReader in =  (BytesReader) dis;
		// Declared outside the try so the final log line can report it; after a failure it keeps
		// whatever count was read.
		short playerNum = 0;
		try {
			result = in.readShort();
			protocolTools.debug("QuickPlaySCMsg>>" + result);
			if(result == 0){
				this.zoneId = in.readShort();
				this.roomServerId = in.readShort();
				this.roomId = in.readShort();
				this.tableId = in.readShort();
				this.seatId = in.readShort();
				playerNum = in.readShort();
				// A zero or negative count leaves allPlayer null.
				if (playerNum > 0) {
					allPlayer = new Player[playerNum];
					for (int i = 0; i < playerNum; i++) 
						allPlayer[i] = GameMsgData.getPlayerInfo(in);
				}
				// tempLen is reused, first for the zone name length and then for the room name
				// length.
				short tempLen = in.readShort();
				this.ZoneNameContent = GameMsgData.getString(in, tempLen);
				tempLen = in.readShort();
				this.RoomNameContent = GameMsgData.getString(in, tempLen);
				
				//若有斗点字段
				if(in.available() > 0){
					// Read only when bytes remain; only 0x10 applies dou points to allPlayer.
					byte flage = in.readByte();
					if(flage == (byte)0x10){
						Player.setDouDou(in, allPlayer);
					}
				}
				
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Resetting everything keeps a partly parsed reply from leaving a mix of new and
			// default values.
			result = -1;
			zoneId = roomServerId = roomId = tableId = seatId = -1;
			allPlayer = null;
			ZoneNameContent = null;
			RoomNameContent = null;
		}
		// This is logged even after a read failure, which puts the fields back to their defaults.
		protocolTools.debug("QuickPlaySCMsg=" + result + ",zoneId="
				+ zoneId + ",roomServerId=" + roomServerId + ",roomId="
				+ roomId + ",tableId=" + tableId + ",seatId=" + seatId
				+ ",playNum=" + playerNum + ",ZoneNameContent="
				+ ZoneNameContent + ",RoomNameContent=" + RoomNameContent);
		return this;
	}

}
