/*
 * Defines a JCE message sent at the end of a player's turn, carrying the chair, the active pet's
 * index and position, item usages, and attack reports. readFrom and writeTo handle tags 0 to 4 in
 * the same order. All five fields are required when decoding.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class PapabolaSoMsgCSPlayerTurnEnd extends JceStruct {
	public short nChair;
	public byte nPetIndex;
	public TPetPosition vPetPosition = new TPetPosition();
	/**
	 * Stays null until assigned or decoded, and writeTo refuses to encode it while null, so a
	 * sender must set both vectors first.
	 */
	public Vector vItemUsages = null;
	/**
	 * 动物攻击上报
	 */
	public Vector vAttachInfo = null;

	public String className() {
		return "MiniGameProtoParabola.PapabolaSoMsgCSPlayerTurnEnd";
	}

	public boolean equals(Object o) {
		PapabolaSoMsgCSPlayerTurnEnd end = (PapabolaSoMsgCSPlayerTurnEnd) o;
		return JceUtil.equals(nChair, end.nChair)
				&& JceUtil.equals(nPetIndex, end.nPetIndex)
				&& JceUtil.equals(vPetPosition, end.vPetPosition)
				&& JceUtil.equals(vItemUsages, end.vItemUsages)
				&& JceUtil.equals(vAttachInfo, end.vAttachInfo);
	}

	public void readFrom(JceInputStream stream) throws IOException {
		nChair = stream.read(nChair, 0, true);
		nPetIndex = stream.read(nPetIndex, 1, true);
		vPetPosition = new TPetPosition();
		vPetPosition = stream.read(vPetPosition, 2, true);
		vItemUsages = new Vector();
		// The placeholder element tells the generic vector read which struct type the list holds;
		// the decoded vector then replaces this one.
		TItemUsageInfo temp_vItemUsages = new TItemUsageInfo();
		vItemUsages.addElement(temp_vItemUsages);
		vItemUsages = stream.read(vItemUsages, 3, true);
		vAttachInfo = new Vector();
		TAttachInfo temp_vAttachInfo = new TAttachInfo();
		vAttachInfo.addElement(temp_vAttachInfo);
		vAttachInfo = stream.read(vAttachInfo, 4, true);
	}

	public void writeTo(JceOutputStream stream) throws IOException {
		stream.write(nChair, 0);
		stream.write(nPetIndex, 1);
		stream.write(vPetPosition, 2);
		if (vItemUsages != null) {
			stream.write(vItemUsages, 3);
		} else {
			// The exception stops encoding partway, after tags 0 to 2 are already in the stream.
			throw new RuntimeException("require field is null");
		}
		if (vAttachInfo != null) {
			stream.write(vAttachInfo, 4);
		} else {
			throw new RuntimeException("require field is null");
		}
	}
}
