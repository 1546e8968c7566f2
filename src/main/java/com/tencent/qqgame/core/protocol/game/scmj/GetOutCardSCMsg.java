/*
 * Decodes a discard notice. After the eight-byte head it reads the card byte, then the seat that
 * discarded it.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

//出牌信息
public class GetOutCardSCMsg extends GameSCMsg{
	
	public GetOutCardSCMsg() {
		super();
	}
	
	public GetOutCardSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof GetOutCardSCMsg) {
		}
	}
	
	/**
	 * Raw card byte as sent; no mapping to a tile happens here.
	 */
	public byte cardNumber = 0;
	public byte whoOut = 0;
	

	public Object read(Object obj) {
		BytesReader br = (BytesReader)obj;
		try {
			br.skip(8);//固定帧头长度
			cardNumber = br.readByte();
			whoOut = br.readByte();
		} catch (Exception e) {
		}
		return this;
	}

}
