/*
 * Decodes a tile deal notice, received both for the local player's draws and for other seats'
 * draws. After the eight-byte head it reads the drawn card byte, then the seat the card was dealt
 * to.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

//发送牌(给本人和给别人信息都收到)
public class GetPushCardSCMsg extends GameSCMsg{
	
	public GetPushCardSCMsg() {
		super();
	}
	
	public GetPushCardSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof GetPushCardSCMsg) {
		}
	}
	
	public byte card = 0;//摸牌id
	public byte talkWho = 0;//对该玩家发牌
	

	public Object read(Object obj) {
		BytesReader br = (BytesReader)obj;
		try {
			br.skip(8);//固定帧头长度
			card = br.readByte();
			talkWho = br.readByte();
		} catch (Exception e) {
		}
		return this;
	}

}
