/*
 * Carries the reply to a start-game request: a result code at tag 0 and a room ID at tag 1. Both
 * are required on read, and writeTo emits the same two tags in the order readFrom expects.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgResponseStartGame extends JceStruct {
	public short nResultID;

	public short nRoomID;

	public TMsgResponseStartGame() {
	}

	public String className() {
		return "MiniGameClientProto.TMsgResponseStartGame";
	}

	public boolean equals(Object o) {
		TMsgResponseStartGame tmp = (TMsgResponseStartGame) o;

		return (JceUtil.equals(this.nResultID, tmp.nResultID))
				&& (JceUtil.equals(this.nRoomID, tmp.nRoomID));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		// Each read passes the current field as the type template; because required is true, the
		// stream treats a missing tag as a decode error instead of falling back to a default.
		nResultID = _is.read(nResultID, 0, true);
		nRoomID = _is.read(nRoomID, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nResultID, 0);
		_os.write(nRoomID, 1);
	}
}
