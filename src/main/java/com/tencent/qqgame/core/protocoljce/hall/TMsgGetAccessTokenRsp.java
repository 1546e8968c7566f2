/*
 * Response struct with a vector of TAccessTokenInfo entries at tag 0, a server timestamp at tag 1
 * and a sequence number at tag 2 that is read as optional, all written back in the same tag order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TMsgGetAccessTokenRsp extends JceStruct {

	public Vector vAccessTokenList;
	public int iSvrTimeStamp;
	public int iSeq;

	public TMsgGetAccessTokenRsp() {
		vAccessTokenList = null;
	}

	public String className() {
		return "hall.TMsgGetAccessTokenRsp";
	}


	public void readFrom(JceInputStream jceinputstream)
			throws IOException {
		// One TAccessTokenInfo is placed in the vector as the element prototype the decoder needs
		// for tag 0; the decoded vector then replaces it.
		vAccessTokenList = new Vector();
		TAccessTokenInfo taccesstokeninfo = new TAccessTokenInfo();
		vAccessTokenList.addElement(taccesstokeninfo);
		vAccessTokenList = jceinputstream.read(vAccessTokenList, 0, true);
		iSvrTimeStamp = jceinputstream.read(iSvrTimeStamp, 1, true);
		iSeq = jceinputstream.read(iSeq, 2, false);
	}


	public void writeTo(JceOutputStream jceoutputstream)
			throws IOException {
		if (vAccessTokenList == null)
			throw new RuntimeException("require field is null");
		jceoutputstream.write(vAccessTokenList, 0);
		jceoutputstream.write(iSvrTimeStamp, 1);
		jceoutputstream.write(iSeq, 2);
	}

}
