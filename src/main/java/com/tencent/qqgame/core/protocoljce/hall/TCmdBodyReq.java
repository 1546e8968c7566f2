/*
 * Wraps one command: a short command id at tag 0 and its body as raw bytes at tag 1. Both tags are
 * required on read and both are always written.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TCmdBodyReq extends JceStruct {

	public short nCmd;

	public byte[] vecBody = new byte[0];

	public TCmdBodyReq() {
	}

	public String className() {
		return "hall.TCmdBodyReq";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		nCmd = _is.read(nCmd, 0, true);
		vecBody = new byte[0];
		// A fresh empty array is passed to read as the starting value for the body.
		vecBody = _is.read(vecBody, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nCmd, 0);
		_os.write(vecBody, 1);
	}
}
