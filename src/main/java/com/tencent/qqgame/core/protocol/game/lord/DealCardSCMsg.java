/*
 * Decodes the opening deal for SC_DEAL_CARD: a count byte, the seat of the first bidder, then that
 * many card bytes kept raw in cardList.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

/**
 * 斗地主初始发牌信息
 */
public class DealCardSCMsg extends GameSCMsg {
	public byte talkWho = 0;			//叫地主玩家
	public byte[] cardList = null;

	public DealCardSCMsg(AbstractMsg msg) {
		super();
		copyFrom(msg);
	}

	public Object read(Object o) {
		try {
			BytesReader reader = (BytesReader) o;
			byte len = reader.readByte(); // 牌的长度
			talkWho = reader.readByte(); // 第一个叫地主的人
			// The array size equals the count byte, e.g. 17 gives seventeen reads; running out of
			// input makes read return null.
			cardList = new byte[len];
			for (byte i = 0; i < len; i++) {
				cardList[i] = reader.readByte();
			}
			return this;
		} catch (IOException e) {
			return null;
		}
	}

}
