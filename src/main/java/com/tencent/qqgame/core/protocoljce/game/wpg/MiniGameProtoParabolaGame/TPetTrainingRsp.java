/*
 * Carries the reply to a TPetTrainingReq. A response type, iPetIndex and iPetLeftTime sit under
 * required tags 0 to 2, and the request may be echoed under optional tag 3. Decoding and encoding
 * follow the same tag order, and equals compares all four fields.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPetTrainingRsp extends JceStruct {

	public TPetTrainingRsp() {
		eRspType = 0;
		iPetIndex = 0;
		iPetLeftTime = 0;
		tReq = new TPetTrainingReq();
	}

	public String className() {
		return "MiniGameProtoParabolaGame.TPetTrainingRsp";
	}

	public boolean equals(Object o) {
		TPetTrainingRsp tpettrainingrsp = (TPetTrainingRsp) o;
		return JceUtil.equals(eRspType, tpettrainingrsp.eRspType)
				&& JceUtil.equals(iPetIndex, tpettrainingrsp.iPetIndex)
				&& JceUtil.equals(iPetLeftTime, tpettrainingrsp.iPetLeftTime)
				&& JceUtil.equals(tReq, tpettrainingrsp.tReq);
	}

	public void readFrom(JceInputStream jceinputstream) throws IOException {
		eRspType = 0;
		eRspType = jceinputstream.read(eRspType, 0, true);
		iPetIndex = jceinputstream.read(iPetIndex, 1, true);
		iPetLeftTime = jceinputstream.read(iPetLeftTime, 2, true);
		// A new TPetTrainingReq is supplied as the target type for optional tag 3, and read's
		// result then replaces it.
		tReq = new TPetTrainingReq();

		tReq = jceinputstream.read(tReq, 3, false);
	}

	public void writeTo(JceOutputStream jceoutputstream) throws IOException {
		jceoutputstream.write(eRspType, 0);
		jceoutputstream.write(iPetIndex, 1);
		jceoutputstream.write(iPetLeftTime, 2);
		// Omitting tag 3 when tReq is null stays consistent with readFrom, which accepts its
		// absence.
		if (tReq != null) {
			jceoutputstream.write(tReq, 3);
		}
	}

	public int				eRspType;
	public int				iPetIndex;
	public int				iPetLeftTime;
	public TPetTrainingReq	tReq;
}
