/*
 * Sends a timestamp as required tag 0 and a flag int as optional tag 1, and both are written on
 * every writeTo call.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodySysMsgReq extends JceStruct {

	public int iTimeStamp;

	public int iSysMsgFlag;

	public TBodySysMsgReq() {

	}

	public String className() {
		return "hall.TBodySysMsgReq";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		iTimeStamp = _is.read(iTimeStamp, 0, true);
		iSysMsgFlag = _is.read(iSysMsgFlag, 1, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iTimeStamp, 0);
		_os.write(iSysMsgFlag, 1);
	}

}
