/*
 * Defines a JCE message that opens a game round: the round number, wind strength on two axes, the
 * first turn's start info, and optional lists of changed pet statuses and map effects. Tags 0 to 3
 * are required on read and always written. Tags 4 and 5 are read as optional and written only when
 * the vector is non-null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class PapabolaSoMsgSCGameRoundStart extends JceStruct {
	public short roundNumber;
	public int iWindStrengthX;
	public int iWindStrengthY;
	public ParabolaSoMsgSCPlayerTurnStart tTurnStartInfo = new ParabolaSoMsgSCPlayerTurnStart();
	/**
	 * Starts as null, which writeTo treats as "omit tag 4".
	 */
	public Vector tPetStatusChanged = null;
	/**
	 * 哪些地图效果需要更新
	 */
	public Vector tMapStatusChanged = null;

	public String className() {
		return "MiniGameProtoParabola.PapabolaSoMsgSCGameRoundStart";
	}

	public boolean equals(Object o) {
		PapabolaSoMsgSCGameRoundStart start = (PapabolaSoMsgSCGameRoundStart) o;
		return JceUtil.equals(roundNumber, start.roundNumber)
				&& JceUtil.equals(iWindStrengthX, start.iWindStrengthX)
				&& JceUtil.equals(iWindStrengthY, start.iWindStrengthY)
				&& JceUtil.equals(tTurnStartInfo, start.tTurnStartInfo)
				&& JceUtil.equals(tPetStatusChanged, start.tPetStatusChanged)
				&& JceUtil.equals(tMapStatusChanged, start.tMapStatusChanged);
	}

	public void readFrom(JceInputStream stream) throws IOException {
		roundNumber = stream.read(roundNumber, 0, true);
		iWindStrengthX = stream.read(iWindStrengthX, 1, true);
		iWindStrengthY = stream.read(iWindStrengthY, 2, true);
		tTurnStartInfo = new ParabolaSoMsgSCPlayerTurnStart();
		tTurnStartInfo = stream.read(
				tTurnStartInfo, 3, true);
		tPetStatusChanged = new Vector();
		// As with tag 5 below, one placeholder element tells the vector read which struct type to
		// decode.
		TPetStatusInfo temp_tPetStatusChanged = new TPetStatusInfo();
		tPetStatusChanged.addElement(temp_tPetStatusChanged);
		tPetStatusChanged = stream.read(tPetStatusChanged, 4, false);
		tMapStatusChanged = new Vector();
		TAttachEffToMap temp_tMapStatusChanged = new TAttachEffToMap();
		tMapStatusChanged.addElement(temp_tMapStatusChanged);
		tMapStatusChanged = stream.read(tMapStatusChanged, 5, false);
	}

	public void writeTo(JceOutputStream stream) throws IOException {
		stream.write(roundNumber, 0);
		stream.write(iWindStrengthX, 1);
		stream.write(iWindStrengthY, 2);
		stream.write(tTurnStartInfo, 3);
		// Skipping a null list avoids writing the tag at all, which matches the optional flag used
		// when reading it back.
		if (tPetStatusChanged != null) {
			stream.write(tPetStatusChanged, 4);
		}
		if (tMapStatusChanged != null) {
			stream.write(tMapStatusChanged, 5);
		}
	}
}
