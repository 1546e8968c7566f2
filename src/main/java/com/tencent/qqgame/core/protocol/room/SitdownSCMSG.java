/*
 * Decodes the sit-down reply from the game logic server into public fields: the result, the
 * players at the table with optional bean counts, the caller's own table and seat, and an error
 * string. read must be given a BytesReader and fills the fields in wire order. A read failure is
 * printed and leaves the later fields at their defaults.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.Player;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * <br>
 * 游戏逻辑服务器有效返回游戏逻辑服务器坐下：SITDOWN_SC_MSG
 */
public class SitdownSCMSG extends GameSCMsg {
	// 登陆结果,0为成功登陆,-1为失败,游戏模块中,1时断线重连,0 时进游戏流程
	public short result = -1;//0为成功登陆,-1为失败,
	public short playNum = 0;
	public short seatID = 0;
	public Player[] allPlayer = null;
	public short myTableID = -1;
	public short mySeatID = -1;
	
	public String errorStr;

	public SitdownSCMSG()
	{
		
	}
	public SitdownSCMSG(AbstractMsg msg)
	{
		copyFrom(msg);
	}

	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg == null || !(msg instanceof SitdownSCMSG)) {
			return;
		}

	}

	public Object read(Object msg_data)
	{
		BytesReader in = (BytesReader)msg_data;
		try {
			result=in.readShort();
			playNum=in.readShort();
			if(playNum>0)
			{
				allPlayer=new Player[playNum];
				for(int i=0;i<playNum;i++)
				{
					allPlayer[i]=GameMsgData.getPlayerInfo(in);
				}
			}
			// 标记为16时，后面跟着每个玩家的豆豆数
			if(((short)in.readUnsignedByte())==16)
			{
				for(int i=0;i<playNum;i++)
				{
					// Each count pairs with allPlayer by index, so when playNum is 0 or less
					// nothing is read here even if the flag is 16.
					allPlayer[i].setDouDou(in.readInt());
				}
			}
			myTableID=in.readShort();
			mySeatID=in.readShort();
			short len = in.readShort();
			errorStr=GameMsgData.getString(in, len);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return this;

	}

}
