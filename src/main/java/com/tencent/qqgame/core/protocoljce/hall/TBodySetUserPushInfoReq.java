/*
 * Encodes a device token, two flags and the previous login uin as JCE tags 0 to 3. The token and
 * bOpenState are required on read, and the other two are optional.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodySetUserPushInfoReq extends JceStruct {
	public int iLastUin; //上次登陆uin

	public String sDeviceToken = "";

	/**
	 * Both flags default to true, and writeTo writes them unconditionally, so a new instance sends
	 * true for each unless they are set.
	 */
	public boolean bOpenState = true;

	public boolean bLoginFlag = true;

	public TBodySetUserPushInfoReq() {
	}

	public String className() {
		return "hall.TBodySetUserPushInfoReq";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		sDeviceToken = _is.read(sDeviceToken, 0, true);
		bOpenState = _is.read(bOpenState, 1, true);
		bLoginFlag = _is.read(bLoginFlag, 2, false);
		// iLastUin is declared first but travels as the last tag, 3.
		iLastUin = _is.read(iLastUin, 3, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(sDeviceToken, 0);
		_os.write(bOpenState, 1);
		_os.write(bLoginFlag, 2);
		_os.write(iLastUin, 3);
	}

}
