/*
 * Defines a JCE message that carries player start status as a single required byte array at tag 0.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class PapabolaSoMsgSCNotifyPlayerStart extends JceStruct {
	/**
	 * Defaults to an empty array rather than null, so a freshly built message can be encoded
	 * without setting it.
	 */
	public byte[] vPlayerStatus = new byte[0];

	public String className() {
		return "MiniGameProtoParabola.PapabolaSoMsgSCNotifyPlayerStart";
	}

	public boolean equals(Object o) {
		PapabolaSoMsgSCNotifyPlayerStart start = (PapabolaSoMsgSCNotifyPlayerStart) o;
		return JceUtil.equals(vPlayerStatus, start.vPlayerStatus);
	}

	public void readFrom(JceInputStream stream) throws IOException {
		// The empty array serves only as a type hint for the read; the decoded array replaces it.
		vPlayerStatus = new byte[0];
		vPlayerStatus = stream.read(vPlayerStatus, 0, true);
	}

	public void writeTo(JceOutputStream stream) throws IOException {
		stream.write(vPlayerStatus, 0);
	}
}
