/*
 * Decodes a blocking notice. After the eight-byte head, four single bytes give the block type, the
 * card, the acting chair and the blocked chair, read in that order.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

//封锁信息
public class GetBlockSCMsg extends GameSCMsg{
	
	public GetBlockSCMsg() {
		super();
	}
	
	public GetBlockSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof GetBlockSCMsg) {
		}
	}
	
	public byte blokcType = 0;//封锁类型
	public byte cardNo = 0;//封锁哪张牌
	public byte chair = 0;//玩家位置
	public  byte beBlockChair = 0;//被封锁的位置
	

	public Object read(Object obj) {
		BytesReader br = (BytesReader)obj;
		try {
			br.skip(8);//固定帧头长度
			// All four values are bytes, so swapping any two reads here would silently exchange
			// their values.
			blokcType = br.readByte();
			cardNo = br.readByte();
			chair = br.readByte();
			beBlockChair = br.readByte();
		} catch (Exception e) {
		}
		return this;
	}

}
