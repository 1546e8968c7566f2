/*
 * Decodes the body of the SC_BASE_INFO message that LordSCMsg routes here, keeping only the room
 * type; roomType stays -1 until a read succeeds.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

public class BaseInfoSCMsg extends GameSCMsg {
	/** 房间类型 */
	public byte roomType = -1;

	public BaseInfoSCMsg(AbstractMsg msg) {
		super();
		copyFrom(msg);
	}

	/* (non-Javadoc)
	 * @see com.tencent.qqgame.core.protocol.AbstractMsg#read(java.lang.Object)
	 */
	public Object read(Object o) {
		try {
			BytesReader reader = (BytesReader) o;
			// The first 11 body bytes are passed over, so roomType is the twelfth byte; a short
			// body returns null instead of this.
			reader.skip(11);
			roomType = reader.readByte(); // 房间类型
		} catch (IOException e) {
			return null;
		}
		return this;
	}

}
