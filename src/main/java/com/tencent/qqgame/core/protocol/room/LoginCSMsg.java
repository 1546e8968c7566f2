/*
 * Builds a password login request: the body starts with an MD5 digest of the password, then the
 * versions, game id, flag and login mode, in the same order as the signature-based login. When
 * loginFlag is 2 it writes the location stored by setReplayData and the per-game block from
 * addGameDataParam, so setReplayData must run first. Other flags pad with 17 zero bytes. No
 * signature follows, and the body size is logged before return.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;
import com.tencent.qqgame.core.sharedata.MD5;
import com.tencent.qqgame.core.sharedata.protocolTools;

/**
 * 登陆请求消息
 */
public class LoginCSMsg extends Msg
{

	/**
	 * Kept raw and hashed in writeMsgData, so every serialization hashes it again.
	 */
	private byte[] password; // 密码，发送时做MD5

	private short loginFlag;
	//IEG登陆的可变数据区的 Login_ExtRepeatedHallData结构 
	private short myZoneID;
	private short myRoomSvrID;
	private short myRoomID;
	private short myTableID;
	private short mySeatID;
	

	public LoginCSMsg(long playerID, byte[] password, short loginFlag)
	{
		// Message type 100; the dialog id is fixed to 0xFFFF and the player id is set right after.
		super((short) 100, (short) 10);
		this.setIDialogID((short) 0XFFFF);
		this.setPlayerID(playerID);
		this.password = password;
		this.loginFlag = loginFlag;
	}

	/**
	 * Same per-game blocks as the signature login: the leading short counts the bytes that follow,
	 * e.g. 65 for ids 173 and 183 (one byte plus 64 zeros), and an unmatched id writes nothing.
	 */
	private void addGameDataParam(BytesWriter dos)// 附加参数
	{
		if (CommonData.gameid == 8) {
			dos.writeShort(4);// 长度
			dos.writeShort(1);// 游戏最大人数
			dos.writeShort(1);// 4人模式
		} else if (CommonData.gameid == 15) {
			dos.writeShort(16);// 长度
			dos.writeByte(16);
			dos.writeByte(0); // 保留
			dos.writeByte(0); // 机器人配置，暂时未使用
			dos.writeByte(0);// 机器人配置，暂时未使用

			dos.writeInt(0); // VIP等级
			dos.writeInt(4); // 长度
			dos.writeInt(CommonData.hallVersion); // 游戏包版本号

		}
		else if (CommonData.gameid == 48) {
			dos.writeShort(29);// 长度
			dos.writeByte(10);
			int cc=28;
			while(cc>0)
			{
				dos.writeByte(0);
				cc-- ;
			}
		} else if (CommonData.gameid == 69) {
			dos.writeShort(3);// 长度
			dos.writeShort(3);// 桌子人数
			dos.writeByte(1);
		} else if (CommonData.gameid == 173 || CommonData.gameid == 183)
		{
			dos.writeShort(65);// 长度
			dos.writeByte(1);
			// 64个保留字节
			for (int i = 0; i < 64; i++) {
				dos.writeByte(0);
			}
		}

	}
	
	/**
	 * The values are used only when loginFlag is 2; left unset, they are sent as zeros.
	 */
	public void setReplayData(short myZoneID,short myRoomSvrID,short myRoomID,short myTableID,short mySeatID)
	{
		this.myZoneID=myZoneID;
		this.myRoomSvrID=myRoomSvrID;
		this.myRoomID=myRoomID;
		this.myTableID=myTableID;
		this.mySeatID=mySeatID;
	}
	

	/**
	 * 写消息体数据
	 */
	protected byte[] writeMsgData()
	{
		BytesWriter dos = new BytesWriter();
		//密码
		dos.write(MD5.toMD5(this.password));
		//版本号
		dos.writeInt(CommonData.hallVersion);
		//请求游戏id
		dos.writeShort(CommonData.gameid);
		//游戏房间标志
		dos.writeInt(CommonData.flag);
		//本地大厅版本号
		dos.writeInt(CommonData.hallVersion);

		//登陆方式
		dos.writeShort(loginFlag);
		//IEG登陆的可变数据区的 Login_ExtRepeatedHallData结构
		//扩展业务标识 扩展字段 				
		if (loginFlag == 2) {//2代表登陆房间			
			// A room login repeats the game id before the stored zone, server, room, table and
			// seat.
			dos.writeShort(CommonData.gameid);
			dos.writeShort(myZoneID);
			dos.writeShort(myRoomSvrID);
			dos.writeShort(myRoomID);
			dos.writeShort(myTableID);
			dos.writeShort(mySeatID);			
			addGameDataParam(dos);
		} else {//1代表登陆大厅 
			// A hall login pads with 17 zero bytes, three more than the signature-based request.
			for (int i = 17; i > 0; i--) {				
				dos.writeByte(0);
			}
		}			
		
		// Logs the body size before the bytes are returned.
		protocolTools.debug("dos=" + dos.size());		
		
		return dos.toByteArray();
	}

}
