/*
 * Pairs iCpId with iGameId in a JCE struct at tags 0 and 1. readFrom marks both tags required and
 * writeTo always writes both, so the two methods mirror each other.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TOnlineGameInfo extends JceStruct {

	public int iCpId;
	public int iGameId;

	public String className() {
		return "hall.TOnlineGameInfo";
	}


	public void readFrom(JceInputStream jceinputstream) throws IOException {
		iCpId = jceinputstream.read(iCpId, 0, true);
		iGameId = jceinputstream.read(iGameId, 1, true);
	}


	public void writeTo(JceOutputStream jceoutputstream) throws IOException {
		jceoutputstream.write(iCpId, 0);
		jceoutputstream.write(iGameId, 1);
	}

}
