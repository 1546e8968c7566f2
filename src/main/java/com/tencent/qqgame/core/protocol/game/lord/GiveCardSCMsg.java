/*
 * Decodes one play for SC_GIVE_CARD: who plays next, who played, the cards, then the multiple that
 * follows a fixed card area.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

/**
 * 斗地主打牌的消息SC
 */
public class GiveCardSCMsg extends GameSCMsg {
	public byte nextTalk = 0;
	public byte talkWho = 0;
	public byte[] cardList = null;
	// 出牌后的倍数
	public byte multiple = 0;

	public GiveCardSCMsg(AbstractMsg msg) {
		super();
		copyFrom(msg);
	}

	public Object read(Object o) {
		try {
			BytesReader reader = (BytesReader) o;
			reader.skip(1); // 跳过1字节
			nextTalk = reader.readByte(); // 下一个给牌的人
			talkWho = reader.readByte(); // 出牌的人
			byte len = reader.readByte(); // 牌的长度
			cardList = new byte[len];
			for (byte i = 0; i < len; i++) {
				cardList[i] = reader.readByte();
			}
			// The card area is padded to 53 bytes, so 53 - len bytes are skipped before the
			// multiple, e.g. 5 cards skip 48; with len 0 nothing more is read and multiple stays
			// 0.
			if (len > 0) {
				reader.skip(53 - len);
				multiple = reader.readByte();// 出牌后翻倍的情况
			}
			return this;
		} catch (IOException e) {
			return null;
		}
	}

}
