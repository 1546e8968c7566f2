/*
 * Wraps the reply to a table chat message, which holds only a result code under required tag 0.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgResponseTalkOnTable extends JceStruct {

	public short nResultID;

	public TMsgResponseTalkOnTable() {
	}

	public String className() {
		return "MiniGameClientProto.TMsgResponseTalkOnTable";
	}

	public boolean equals(Object o) {
		TMsgResponseTalkOnTable tmp = (TMsgResponseTalkOnTable) o;

		// Equality rests only on nResultID, so any two replies with the same code compare equal.
		return (JceUtil.equals(this.nResultID, tmp.nResultID));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		nResultID = _is.read(nResultID, 0, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nResultID, 0);
	}
}
