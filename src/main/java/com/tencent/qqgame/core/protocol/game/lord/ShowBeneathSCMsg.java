/*
 * Parses a server message holding the lord's seat and a length-prefixed list of back cards; read
 * returns this on success or null on IOException.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

public class ShowBeneathSCMsg extends GameSCMsg {
	public byte lordSeatId = 0;
	public byte[] backCardList = null;

	public ShowBeneathSCMsg(AbstractMsg abstractMsg) {
		copyFrom(abstractMsg);
	}

	public Object read(Object obj) {
		Object o = null;
		try {
			BytesReader br = (BytesReader) obj;
			this.lordSeatId = br.readByte();
			// One length byte gives the card count, and 0 yields an empty array.
			byte listLen = br.readByte();
			this.backCardList = new byte[listLen];
			for (byte i = 0; i < listLen; i++) {
				this.backCardList[i] = br.readByte();
			}
			o = this;
		} catch (IOException e) {
		}
		return o;
	}

}
