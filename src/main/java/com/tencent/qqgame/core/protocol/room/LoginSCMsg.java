/*
 * Parses the server's reply to a room login into public fields that callers read after read
 * returns. When the result code is 0, read first fills parallel per-zone arrays; it then reads a
 * fixed block of location shorts and an extension flag. Flag 1 and flag 2 select two different
 * layouts that overwrite the location fields and fill in the seated players and the zone and room
 * names, and any bytes left at the end carry a login key. Read errors are printed and the partly
 * filled object is still returned, so fields still at -1 or null mark data that never arrived.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.Player;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

import java.io.IOException;

public class LoginSCMsg extends Msg {

	public short zoneConditionLength;
	public short result = 0;
	/**
	 * Zone count read as a short; when it is zero or negative, the zone arrays below stay null and
	 * the zone loop does not run.
	 */
	public int zoneNum = 0;
	/**
	 * Reused for every zone's name length, so after parsing it holds only the last zone's value.
	 */
	public short zoneNameLong = 0;
	//所有游戏子区的信息
	public String zoneName[] = null;
	public short zoneID[]= null;
	public int playNumInZone[] = null;
	
	/************* 税收房（或斗斗房）新增返回信息 ******************/
	public short len = -1;// TLV 整个包长度
	/**
	 * Only a value of 0 makes read parse the seated-player section; otherwise the location fields
	 * keep the values from the fixed block.
	 */
	public short resultIDEx = -1;  
    /**
     * These location fields are first read from the fixed block, then overwritten when an
     * extension section with resultIDEx 0 follows.
     */
    public short ZoneIdEx = -1;
    public short ServerIdEx = -1;//游戏子区的Id；
    public short RoomIdEx = -1;//房间号；
    public short TableIdEx = -1;//桌子号；
    public short SeatIdEx = -1;//座位号；
    public short playerNum = -1;//在座玩家数量；
    /**
     * Stays null when playerNum is zero or negative, and is passed to Player.setDouDou as is.
     */
    public Player allPlayer[]= null;//在座玩家信息；
    
  
    public short m_nZoneNameLength = -1;// 所在游戏子区名字长度
    public short m_nRoomNameLength = -1;// 所在房间名字长度
    public String ZoneNameContent = null;// 所在游戏子区名字内容
    public String RoomNameContent = null;// 所在房间名字内容
    public String zoneCondition[] = null;
    
    public short extFlag = -1;	//扩展标志(用于表示后面的数据是否存在)1=后面还有税收房数据 2=后面还有斗斗房数据
    
	/**
	 * Stays the empty string, not null, when the reply carries no trailing key bytes.
	 */
	public String loginKey = "";
    
  
	/************* 税收房（或斗斗房，双乱斗）新增返回信息 ******************/
	
	public LoginSCMsg() {
	}
	
	public LoginSCMsg(AbstractMsg bodyObject) {
		copyFrom(bodyObject);
    }

	/**
	 * Only the superclass copy has an effect; both branches return without copying this class's
	 * fields, so a copy keeps their initial values until read runs.
	 */
	protected void copyFrom(AbstractMsg bodyObject) {
        super.copyFrom(bodyObject);
        if (bodyObject != null && bodyObject instanceof LoginSCMsg) {
            return;
        }
        return;
    }

	/**
	 * 解析登录房间返回的数据
	 * 
	 * @param obj
	 * @return
	 */
	public Object read(Object obj) {
		BytesReader dis = (BytesReader) obj;
		try {
			// Set first so that if the following read throws, result stays -1 instead of keeping
			// the initial 0 that means success.
			result = -1;
			result = dis.readShort();
			if (result == 0) {// 读子区数据
				// The dialog ID goes to a static setter on Msg, so it is not kept on this message.
				Msg.setIDialogID(dis.readShort());// 读对话框ID
				zoneNum = dis.readShort();// 读子区总数
				if (zoneNum > 0) {
					zoneName = new String[zoneNum];
					zoneID = new short[zoneNum];
					playNumInZone = new int[zoneNum];
					zoneCondition = new String[zoneNum];

					// Each zone entry is a short name length, a name of that length, a short zone
					// ID and an int online count.
					for (int i = 0; i < zoneNum; i++) {
						zoneNameLong = dis.readShort();// 子区名称长度
						zoneName[i] = GameMsgData.getString(dis, zoneNameLong);// 子区名称
						zoneID[i] = dis.readShort();// 子区号
						playNumInZone[i] = dis.readInt();// 子区在线
					}
				}
			}
			// This fixed block of seven shorts is read whether or not result was 0; it follows the
			// zone list, or directly follows the result and dialog ID.
			ZoneIdEx = dis.readShort();
			ServerIdEx = dis.readShort();// 游戏子区的ID
			RoomIdEx = dis.readShort();// 在ServerIdEx子区中的房间ID
			TableIdEx = dis.readShort();// 在RoomIdEx子区中的桌子ID
			SeatIdEx = dis.readShort();// 在TableIdEx桌子中的座位ID
			// status is only logged; it is not kept on the message.
			short status = dis.readShort();// 桌子状态码
			extFlag = dis.readShort();
			
			protocolTools.debug(
					"result=" + result + 
					",ZoneIdEx=" + ZoneIdEx + 
					",ServerIdEx="+ ServerIdEx + 
					",RoomIdEx=" + RoomIdEx + 
					",TableIdEx=" + TableIdEx + 
					",SeatIdEx=" + SeatIdEx + 
					",status=" + status +
					",extFlag=" + extFlag);
			
			// Flag 1 layout: the names come right after the players, and the optional dou-point
			// flag byte comes last.
			if (extFlag == 1)// 1=后面还有税收房数据
			{
				len = dis.readShort();
				resultIDEx = dis.readShort();
				if (resultIDEx == 0) {
					ZoneIdEx = dis.readShort();
					ServerIdEx = dis.readShort();// 游戏子区的ID
					RoomIdEx = dis.readShort();// 在ServerIdEx子区中的房间ID
					TableIdEx = dis.readShort();// 在RoomIdEx子区中的桌子ID
					SeatIdEx = dis.readShort();// 在TableIdEx桌子中的座位ID
					playerNum = dis.readShort();

					if (playerNum > 0) {
						allPlayer = new Player[playerNum];
						for (int i = 0; i < playerNum; i++) {
							allPlayer[i] = GameMsgData.getPlayerInfo(dis);
						}
					}
					m_nZoneNameLength = dis.readShort();
					ZoneNameContent = GameMsgData.getString(dis,
							m_nZoneNameLength);
					m_nRoomNameLength = dis.readShort();
					RoomNameContent = GameMsgData.getString(dis,
							m_nRoomNameLength);
					// The dou-point flag is optional and read only when bytes remain; only 0x10
					// makes dou points get applied to allPlayer.
					if (dis.available() > 0) {
						byte flag = dis.readByte();
						protocolTools.debug("LoginSCMsg.flag="
								+ flag + ",dis.available()="
								+ dis.available());
						if (flag == (byte) 0x10) {
							Player.setDouDou(dis, allPlayer);
						}
					}
				}
			}// 判断斗斗房后面是否还有数据
			else if (extFlag == 2)// 2=后面还有斗斗房数据
			{
				// Flag 2 layout differs: the zone and room names are read only when bytes remain
				// after the players, and they sit after the flag byte and two skipped shorts.
				len = dis.readShort();
				resultIDEx = dis.readShort();
				if (resultIDEx == 0) {
					ZoneIdEx = dis.readShort();
					ServerIdEx = dis.readShort();// 游戏子区的ID
					RoomIdEx = dis.readShort();// 在ServerIdEx子区中的房间ID
					TableIdEx = dis.readShort();// 在RoomIdEx子区中的桌子ID
					SeatIdEx = dis.readShort();// 在TableIdEx桌子中的座位ID
					playerNum = dis.readShort();
					if (playerNum > 0) {
						allPlayer = new Player[playerNum];
						for (int i = 0; i < playerNum; i++) {
							allPlayer[i] = GameMsgData.getPlayerInfo(dis);
						}
					}
					if (dis.available() > 0) {
						byte flag = dis.readByte();
						protocolTools.debug("LoginSCMsg.flag="
								+ flag + ",dis.available()="
								+ dis.available());
						if (flag == (byte) 0x10) {
							Player.setDouDou(dis, allPlayer);
						}
						// 跳过两个short字段
						dis.readShort();
						dis.readShort();
						// The two shorts and both names are read even when the flag is not 0x10.
						m_nZoneNameLength = dis.readShort();
						ZoneNameContent = GameMsgData.getString(dis,
								m_nZoneNameLength);
						m_nRoomNameLength = dis.readShort();
						RoomNameContent = GameMsgData.getString(dis,
								m_nRoomNameLength);
					}
				}
			}
			/************* 税收房（或斗斗房，双乱斗）新增返回信息 ******************/
			
			
			// 可选的登录key
			if (dis.available() > 0) {
				// Any bytes left after the extension are taken as a login key: a short length,
				// then that many bytes, each widened to one char.
				short loginKeyLength = dis.readShort();
				// 登录key长度最多取64
				if (loginKeyLength > 64) {
					protocolTools.debug("LoginSCMsg.read() ,m_nLoginKeyLength MAX=64");
					// Example: a length of 100 reads only 64 bytes and leaves the other 36 unread
					// in the reader; a negative length reads nothing and yields an empty key.
					loginKeyLength = 64;
				}
				StringBuffer loginKeySB = new StringBuffer();
				for (int i = 0; i < loginKeyLength; i++) {
					loginKeySB.append((char) dis.readByte());
				}
				loginKey = loginKeySB.toString();
				protocolTools.debug("LoginSCMsg.read() ,m_nLoginKeyLength="
						+ loginKeyLength);
			}
			
		} catch (IOException e) {
			// Parsing stops at the failing field; earlier fields keep their values and the object
			// is still returned.
			e.printStackTrace();
		}
		return this;
	}

	public String toString() {
		// The arrays are appended with their default toString, so they show as type-and-hash text
		// rather than element lists.
		return "result=" + result + ",zoneName=" + zoneName + ",zoneID="
				+ zoneID + ",playNumInZone=" + playNumInZone + ",extFlag="
				+ extFlag + ",resultIDEx=" + resultIDEx + ",ZoneIdEx="
				+ ZoneIdEx + ",ServerIdEx=" + ServerIdEx + ",RoomIdEx="
				+ RoomIdEx + ",TableIdEx=" + TableIdEx + ",SeatIdEx="
				+ SeatIdEx;
	}
}
