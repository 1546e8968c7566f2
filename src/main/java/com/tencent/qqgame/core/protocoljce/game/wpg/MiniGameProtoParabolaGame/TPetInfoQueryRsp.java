/*
 * Carries a pet-information query result in the JCE tagged binary format. readFrom decodes tags 0
 * to 4 into the public fields, and writeTo encodes them back in the same tag order, so the tag
 * numbers in the two methods must stay paired. Tags 0 to 3 are required on read. Tag 4, which
 * holds a TPetInfoQueryReq, is optional.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TPetInfoQueryRsp extends JceStruct {

	public TPetInfoQueryRsp() {
		vPetInfos = null;

		tTrainingField = new TParabolaBuilding();
		tReq = new TPetInfoQueryReq();
	}

	public String className() {
		return "MiniGameProtoParabolaGame.TPetInfoQueryRsp";
	}

	public boolean equals(Object o) {
		TPetInfoQueryRsp tpetinfoqueryrsp = (TPetInfoQueryRsp) o;
		return JceUtil.equals(iUin, tpetinfoqueryrsp.iUin)
				&& JceUtil.equals(vPetInfos, tpetinfoqueryrsp.vPetInfos)
				&& JceUtil.equals(tTrainingField,
						tpetinfoqueryrsp.tTrainingField)
				&& JceUtil.equals(iTrainingStone,
						tpetinfoqueryrsp.iTrainingStone)
				&& JceUtil.equals(tReq, tpetinfoqueryrsp.tReq);
	}

	public void readFrom(JceInputStream jceinputstream) throws IOException {
		iUin = jceinputstream.read(iUin, 0, true);
		// The single placeholder element gives the JCE reader the type to decode each list item
		// into. The vector is then replaced by the one that read returns.
		vPetInfos = new Vector<TParabolaPetInfo>();
		TParabolaPetInfo tparabolapetinfo = new TParabolaPetInfo();
		vPetInfos.addElement(tparabolapetinfo);

		vPetInfos = jceinputstream.read(vPetInfos,
				1, true);
		tTrainingField = new TParabolaBuilding();

		tTrainingField = jceinputstream.read(
				tTrainingField, 2, true);
		iTrainingStone = jceinputstream.read(iTrainingStone, 3, true);
		tReq = new TPetInfoQueryReq();

		// Tag 4 is read as optional, so a record without it still decodes; writeTo likewise skips
		// this field when it is null.
		tReq = jceinputstream.read(tReq, 4, false);
	}

	public void writeTo(JceOutputStream jceoutputstream) throws IOException {
		jceoutputstream.write(iUin, 0);
		// Only vPetInfos is checked. By the time this exception is thrown, iUin has already been
		// written under tag 0, so the stream is left holding a partial record.
		if (vPetInfos == null) {
			throw new RuntimeException("require field is null");
		} else {
			jceoutputstream.write(vPetInfos, 1);

			jceoutputstream.write(tTrainingField, 2);

			jceoutputstream.write(iTrainingStone, 3);
			if (tReq != null) {
				jceoutputstream.write(tReq, 4);
			}

			return;
		}
	}

	public int					iUin;
	public Vector				vPetInfos;
	public TParabolaBuilding	tTrainingField;
	public int					iTrainingStone;
	public TPetInfoQueryReq		tReq;
}
