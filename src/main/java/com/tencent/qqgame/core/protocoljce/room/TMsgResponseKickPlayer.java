/*
 * Decodes and encodes the server's reply to a kick request as a JCE struct with one short result
 * code. readFrom and writeTo use the same tag, so a value written by writeTo reads back unchanged,
 * and equals compares only that code.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

/**
 * Reply to a kick request: only the result code, a required short at tag 0.
 */
public final class TMsgResponseKickPlayer extends JceStruct {

	public short nResultID;

	public TMsgResponseKickPlayer() {
	}

	public String className() {
		return "MiniGameClientProto.TMsgResponseKickPlayer";
	}

	public boolean equals(Object o) {
		// o must be a non-null object of this type; the unchecked cast throws for anything else.
		TMsgResponseKickPlayer tmp = (TMsgResponseKickPlayer) o;

		return (JceUtil.equals(this.nResultID, tmp.nResultID));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		// The current field value is passed as the default, and true marks tag 0 as required.
		nResultID = _is.read(nResultID, 0, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nResultID, 0);
	}
}
