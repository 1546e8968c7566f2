/*
 * Converts one request body to and from the JCE stream as six tagged fields. readFrom and writeTo
 * both walk tags 0 to 5 in the same order, so a body written here can be rebuilt by readFrom. Only
 * tag 0, the byte array vecLBSData, is read as required.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodyRegLocReq extends JceStruct {

	public byte[] vecLBSData = new byte[0];

	public TMLUserInfo stUserInfo = new TMLUserInfo();

	public short nSvcType;

	public String sAuthDataEx = "";

	public byte[] vecSign = new byte[0];

	public byte[] vecEncData = new byte[0];

	public TBodyRegLocReq() {
	}

	public String className() {
		return "hall.TBodyRegLocReq";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		vecLBSData = new byte[0];
		// Tag 0 is read with the required flag set, and the empty array made just before is handed
		// to read as its starting value.
		vecLBSData = _is.read(vecLBSData, 0, true);
		stUserInfo = new TMLUserInfo();
		stUserInfo = _is.read(stUserInfo, 1, false);
		nSvcType = _is.read(nSvcType, 2, false);
		sAuthDataEx = _is.read(sAuthDataEx, 3, false);
		vecSign = new byte[0];
		vecSign = _is.read(vecSign, 4, false);
		vecEncData = new byte[0];
		vecEncData = _is.read(vecEncData, 5, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(vecLBSData, 0);
		// The object fields of optional tags 1, 3, 4 and 5 are left out when null, while nSvcType,
		// a primitive, is written on every call.
		if (null != stUserInfo) { 
			_os.write(stUserInfo, 1);
		}
		_os.write(nSvcType, 2);
		if (null != sAuthDataEx) {
			_os.write(sAuthDataEx, 3);
		}
		if (null != vecSign) {
			_os.write(vecSign, 4);
		}
		if (null != vecEncData) {
			_os.write(vecEncData, 5);
		}
	}
}
