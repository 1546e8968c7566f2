/*
 * Decodes the in-game item-use notice into a sender id, item id, item count and target id. Unlike
 * the other game replies it uses readInt rather than readIntC, and it returns itself even when a
 * read throws, so fields after the failure keep their prior values.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.Tools;

public class GameMarketSCMsg extends GameSCMsg {
	

	/**赠送斗豆uin*/
	public long uin;
	
	/**物品id*/
	public int itemId;

	/**物品数量*/
	public int itemCount;
	
	/**添加到udin中的道具*/
	public long dstUin;

	
	public GameMarketSCMsg(){
		
	}
	
	public GameMarketSCMsg(AbstractMsg formerMsg){
		this.copyFrom(formerMsg);;
	}
	
	protected void copyFrom(AbstractMsg msg) {	
		super.copyFrom(msg);
		if(null!=msg && msg instanceof GameMarketSCMsg){
		}
	}
	
	/**读取协议内容,data类型为BytesReader*/
	public Object read(Object data) {
		BytesReader reader = (BytesReader)data;
		// The two id fields go through Tools.convertUnsigned2Long into longs, while itemId and
		// itemCount stay plain ints.
		GameMarketSCMsg msg = this;
		
		try
		{
			/**赠送斗豆uin*/
			uin = Tools.convertUnsigned2Long(reader.readInt());
			
			/**物品id*/
			itemId = reader.readInt();

			/**物品数量*/
			itemCount = reader.readInt();
			
			/**添加到udin中的道具*/
			dstUin = Tools.convertUnsigned2Long(reader.readInt());
		}
		catch (Exception e) {
			
		} 		
		return msg;
	}	
}
