/*
 * Carries a required verification code string at tag 0, with an optional sSid string at tag 1 and
 * vecPwdHash bytes at tag 2.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodyVerifyCodeReq extends JceStruct {

	public String sVerifyCode = "";

	public String sSid = "";

	public byte[] vecPwdHash = new byte[0];

	public TBodyVerifyCodeReq() {
	}

	public String className() {
		return "hall.TBodyVerifyCodeReq";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		sVerifyCode = _is.read(sVerifyCode, 0, true);
		sSid = _is.read(sSid, 1, false);
		vecPwdHash = new byte[0];
		vecPwdHash = _is.read(vecPwdHash, 2, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(sVerifyCode, 0);
		// Optional tags 1 and 2 are left out of the stream when their fields are null, whereas
		// sVerifyCode is always written.
		if (null != sSid) {
			_os.write(sSid, 1);
		}
		if (null != vecPwdHash) {
			_os.write(vecPwdHash, 2);
		}
	}
}
