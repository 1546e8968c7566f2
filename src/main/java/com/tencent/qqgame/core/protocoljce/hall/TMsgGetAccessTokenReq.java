/*
 * Request struct holding a service type, an auth string, a signature byte array, a vector of
 * integer app ids, a sequence number and an encrypted byte array under JCE tags 0 to 5. readFrom
 * and writeTo walk the tags in the same order. Tags 0 to 3 are read as required and tags 4 and 5
 * as optional.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TMsgGetAccessTokenReq extends JceStruct {

	public short nSvcType;
	public String sAuthDataEx;
	public byte vecSign[];
	public Vector vAppIdList;
	public int iSeq;
	public byte vecEncData[];

	public TMsgGetAccessTokenReq() {
		sAuthDataEx = "";
		vecSign = new byte[0];
		vAppIdList = null;
		vecEncData = new byte[0];
	}

	public String className() {
		return "hall.TMsgGetAccessTokenReq";
	}


	public void readFrom(JceInputStream jceinputstream)
			throws IOException {
		nSvcType = jceinputstream.read(nSvcType, 0, true);
		sAuthDataEx = jceinputstream.read(sAuthDataEx, 1, true);
		vecSign = new byte[0];
		vecSign = jceinputstream.read(vecSign, 2, true);
		// The vector is seeded with one Integer so the decoder knows which element type to read
		// for tag 3; the vector returned by the read replaces this placeholder.
		vAppIdList = new Vector();
		Integer integer = new Integer(0);
		vAppIdList.addElement(integer);
		vAppIdList = jceinputstream.read(vAppIdList, 3, true);
		iSeq = jceinputstream.read(iSeq, 4, false);
		vecEncData = new byte[0];
		vecEncData = jceinputstream.read(vecEncData, 5, false);
	}


	public void writeTo(JceOutputStream jceoutputstream)
			throws IOException {
		jceoutputstream.write(nSvcType, 0);
		jceoutputstream.write(sAuthDataEx, 1);
		jceoutputstream.write(vecSign, 2);
		if (vAppIdList == null)
			throw new RuntimeException("require field is null");
		jceoutputstream.write(vAppIdList, 3);
		jceoutputstream.write(iSeq, 4);
		if (vecEncData != null)
			jceoutputstream.write(vecEncData, 5);
	}

}
