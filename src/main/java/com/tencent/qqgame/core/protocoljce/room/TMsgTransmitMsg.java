/*
 * Wraps an opaque byte payload under required tag 0 and passes it through without interpreting it.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgTransmitMsg extends JceStruct {
	public byte vMsgData[];

	public TMsgTransmitMsg() {
		vMsgData = new byte[0];

	}

	public String className() {
		return "MiniGameClientProto.TMsgTransmitMsg";
	}

	public boolean equals(Object o) {
		TMsgTransmitMsg tmp = (TMsgTransmitMsg) o;

		return (JceUtil.equals(this.vMsgData, tmp.vMsgData));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		// The empty array is the template that selects the byte-array decoder, and read's result
		// then replaces it.
		vMsgData = new byte[0];
		vMsgData = _is.read(vMsgData, 0, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(vMsgData, 0);
	}
}
