/*
 * Builds an outgoing request carrying a trust byte: the body is two shorts, both 4, then the
 * CS_REQUEST_TRUST sub-command byte, then the caller's trust value.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class RequestTrustCSMsg extends Msg {
	private byte trust;

	public RequestTrustCSMsg(byte trust) {
		super((short) 123, (short) 10);
		this.trust = trust;
	}

	protected byte[] writeMsgData() {
		BytesWriter bw = new BytesWriter();
		bw.writeShort(4);
		bw.writeShort(4);
		bw.writeByte(LordConst.CS_REQUEST_TRUST);
		bw.writeByte(trust);
		return bw.toByteArray();
	}
}
