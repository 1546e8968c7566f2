/*
 * Holds a notification read from the reader: two flag bytes followed by a fixed 512-byte text area
 * that is turned into a string.
 */
package com.tencent.qqgame.core.protocol.game.five;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class NotifySCMsg extends GameSCMsg {
	/** 能不能阻止游戏开始或进行下去，N_REASON_DISPOSE_XXX */
	public byte reason;

	/** 信息显示方式 */
	public byte style;

	public byte[] msgBody;

	public String info;

	public NotifySCMsg() {
	}

	public NotifySCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof NotifySCMsg) {
		}
	}

	@Override
	public Object read(Object readBuffer) {
		BytesReader reader = (BytesReader) readBuffer;
		// If a read fails, the exception is swallowed. Fields read before the failure keep their
		// values, later ones stay at their defaults, and the caller still gets this object.
		try {
			reason = reader.readByte();
			style = reader.readByte();
			// The text area is always read as 512 bytes. new String uses the platform default
			// charset, and trim drops the zero padding because it strips every leading and
			// trailing character at or below a space.
			msgBody = new byte[512];
			reader.read(msgBody);
			info = new String(msgBody).trim();

		} catch (Exception e) {
		}
		return this;
	}
}
