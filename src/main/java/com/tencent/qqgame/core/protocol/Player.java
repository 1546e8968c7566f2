/*
 * Holds one seated player's profile and game state as read from server messages. Both constructors
 * fill the public fields and fall back to the UID as nickname, and the static setDouDou reads
 * per-seat points from a message body into an array of players, storing each as an unsigned 32-bit
 * value.
 */
package com.tencent.qqgame.core.protocol;

import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

public class Player {
    /**
     * 在游戏内累计的欢乐斗点数
     */
    private long doudou;
	public int lastGetScore = 0;

	public long UID;
	public String nickname;
	public String accountName; // 账户名称
	public byte sex;
	public short seatID;
	public short iconID;
	public int point;
	public int IDentity;
	public long money;
	public short status;
	public short winP;
	public short runP;
	public int continuS = 0;
	public byte[] strGameData = new byte[0];
	public byte[] strGameItem = new byte[0];

	/**
	 * Each constant has exactly one bit set, so they can be combined or tested against IDentity
	 * bitwise.
	 */
	public static final int IDENTIFY_BLUEDIAMOND = 0x00000080;
	public static final int IDENTIFY_SUPERQQ = 0x00080000;
	public static final int IDENTIFY_MAGICDIAMOND = 0x00400000;
	/**
	 * 进入游戏
	 */
	public static final byte PLAYER_STATUS_sFree = 1;
	/**
	 * 坐下
	 */
	public static final byte PLAYER_STATUS_sSit = 2;
	/**
	 * 准备
	 */
	public static final byte PLAYER_STATUS_sReady = 3;
	/**
	 * 游戏中
	 */
	public static final byte PLAYER_STATUS_sPlaying = 4;
	/**
	 * 掉线，等待托管
	 */
	public static final byte PLAYER_STATUS_sOffLine = 5;
	/**
	 * 旁观
	 */
	public static final byte PLAYER_STATUS_sView = 6;

	public Player(String accountName, long UID, String nickname, byte sex,
			short seatID, short icon, int point, int iDentity, long money,
			short status, short winP, short runP) {
		this.UID = UID;
		this.nickname = nickname;
		this.sex = sex;
		this.seatID = seatID;
		this.iconID = icon;
		this.point = point;
		this.IDentity = iDentity;
		this.money = money;
		this.status = status;
		this.winP = winP;
		this.runP = runP;
		this.accountName = accountName;
		// A null or empty nickname becomes the UID as text, e.g. UID 12345 gives "12345".
		if (this.nickname == null || this.nickname.length() == 0) {
			this.nickname = "" + UID;
		}
		protocolTools.debug("GamePlayer init:" + this.toString());
	}

	public Player(long UID, String nickname, byte sex, short seatID,
			short icon, int point, int iDentity, long money, short status,
			short winP, short runP) {
		this.UID = UID;
		this.nickname = nickname;
		this.sex = sex;
		this.seatID = seatID;
		this.iconID = icon;
		this.point = point;
		this.IDentity = iDentity;
		this.money = money;
		this.status = status;
		this.winP = winP;
		this.runP = runP;
		if (this.nickname == null || this.nickname.length() == 0) {
			// This constructor leaves accountName null.
			this.nickname = "" + UID;
		}
		protocolTools.debug("GamePlayer init:" + this.toString());
	}

	/**
	 * 对消息整个玩家数组赋值斗斗总点数
	 * @param reader
	 * @param players
	 */
	public static void setDouDou(BytesReader reader,Player[] players){
        // Reads one int per array slot in seat order; a null slot still consumes its four bytes so
        // later seats stay aligned.
        if(players!=null){
	        try{
		        int len = players.length;
		        for(byte i=0;i<len;i++){
		        	int dou = reader.readInt();
		        	protocolTools.debug("Player.setdou[" + i + "]==" +dou);
		        	if(players.length>i && players[i] != null){
		        		players[i].setDouDou(dou);
		        	}
		        }
	        }catch(Exception e){
	        	protocolTools.debug("Player.setDouDou has a exception ."+e.getMessage());
	        	e.printStackTrace();
	        }
        }
	}
	public long getDouDou() {
		return doudou;
	}
	public void setDouDou(int doudou) {
		// Masks the sign extension so the wire value is treated as unsigned, e.g. -1 becomes
		// 4294967295.
		this.doudou = doudou & 0x00000000ffffffffL;
	}
	public void setDouDou(long doudou) {
		this.doudou = doudou ;
	}

}
