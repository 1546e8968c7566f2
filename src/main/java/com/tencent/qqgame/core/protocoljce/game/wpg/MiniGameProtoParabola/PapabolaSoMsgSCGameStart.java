/*
 * Defines a JCE message that starts a game: a timeout, a scenario id, and the first round's start
 * data, nested as a full round-start struct at tag 2. All three fields are required on read and
 * written unconditionally, so encoding also encodes the nested round and turn start data.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class PapabolaSoMsgSCGameStart extends JceStruct {
	public int iTimeout;
	public int iSenarioId;
	public PapabolaSoMsgSCGameRoundStart roundStart = new PapabolaSoMsgSCGameRoundStart();

	public String className() {
		return "MiniGameProtoParabola.PapabolaSoMsgSCGameStart";
	}

	public boolean equals(Object o) {
		PapabolaSoMsgSCGameStart start = (PapabolaSoMsgSCGameStart) o;
		return JceUtil.equals(iTimeout, start.iTimeout)
				&& JceUtil.equals(iSenarioId, start.iSenarioId)
				&& JceUtil.equals(roundStart, start.roundStart);
	}

	public void readFrom(JceInputStream stream) throws IOException {
		iTimeout = stream.read(iTimeout, 0, true);
		iSenarioId = stream.read(iSenarioId, 1, true);
		// A new round-start instance is passed in, so the struct held before the read is not
		// written into.
		roundStart = new PapabolaSoMsgSCGameRoundStart();
		roundStart = stream.read(roundStart, 2,
				true);
	}

	public void writeTo(JceOutputStream stream) throws IOException {
		stream.write(iTimeout, 0);
		stream.write(iSenarioId, 1);
		stream.write(roundStart, 2);
	}
}
