/*
 * Decodes a verification reply of seven tags. nSvcType, sAuthData and the vecExtData bytes at tag
 * 4 are required, and the other four are optional. writeTo keeps the same order and drops optional
 * object fields that are null.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodyVerifyCodeResp extends JceStruct {
	public short nSvcType;

	public String sAuthData = "";

	public String sSKey = "";

	public byte[] vecSign = new byte[0];

	public byte[] vecExtData = new byte[0];

	public String sSid = "";

	public String sAuthDataEx = "";

	public TBodyVerifyCodeResp() {
	}

	public String className() {
		return "hall.TBodyVerifyCodeResp";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		nSvcType = _is.read(nSvcType, 0, true);
		sAuthData = _is.read(sAuthData, 1, true);
		sSKey = _is.read(sSKey, 2, false);
		vecSign = new byte[0];
		vecSign = _is.read(vecSign, 3, false);
		vecExtData = new byte[0];
		// Tag 4 is read with the required flag even though it follows the optional tags 2 and 3.
		vecExtData = _is.read(vecExtData, 4, true);
		sSid = _is.read(sSid, 5, false);
		sAuthDataEx = _is.read(sAuthDataEx, 6, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nSvcType, 0);
		_os.write(sAuthData, 1);
		if (null != sSKey) {
			_os.write(sSKey, 2);
		}
		if (null != vecSign) {
			_os.write(vecSign, 3);
		}
		// vecExtData is required, so it is written without the null check that the optional fields
		// around it get.
		_os.write(vecExtData, 4);
		if (null != sSid) {
			_os.write(sSid, 5);
		}
		if (null != sAuthDataEx) {
			_os.write(sAuthDataEx, 6);
		}
	}
}
