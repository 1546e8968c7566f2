/*
 * Wraps the list of score records sent back for a score query and converts it to and from JCE tag
 * 0, which both directions treat as required.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 获取积分回应
 * 
 */
public final class TBodyGetScoreResp extends JceStruct {

	/**
	 * 积分信息列表
	 */
	public Vector vecScoreInfo = null;

	public TBodyGetScoreResp() {
	}
	
	public String className() {
		return "hall.TBodyGetScoreResp";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		// The single TScoreInfo gives the reader the element type to decode; the decoded list
		// replaces this seed.
		vecScoreInfo = new Vector();
		TScoreInfo temp0 = new TScoreInfo();
		vecScoreInfo.addElement(temp0);
		vecScoreInfo = jceInputStream.read(vecScoreInfo, 0, true);
	}
	
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		if (vecScoreInfo == null) {
			throw new RuntimeException("require field is null");
		}
		jceOutputStream.write(vecScoreInfo, 0);
	}
}
