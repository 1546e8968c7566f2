/*
 * Returns one command's outcome. The command id, a result int and the body bytes are required tags
 * 0 to 2, and the sReason string at tag 3 is optional.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TCmdBodyResp extends JceStruct {
	public short nCmd;

	public int iResultID;

	public byte[] vecBody = new byte[0];

	public String sReason = "";

	public TCmdBodyResp() {
	}

	public String className() {
		return "hall.TCmdBodyResp";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		nCmd = _is.read(nCmd, 0, true);
		iResultID = _is.read(iResultID, 1, true);
		vecBody = new byte[0];
		vecBody = _is.read(vecBody, 2, true);
		sReason = _is.read(sReason, 3, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nCmd, 0);
		_os.write(iResultID, 1);
		_os.write(vecBody, 2);
		// sReason is the only optional field here, so it alone is skipped when null.
		if (null != sReason) {
			_os.write(sReason, 3);
		}
	}

}
