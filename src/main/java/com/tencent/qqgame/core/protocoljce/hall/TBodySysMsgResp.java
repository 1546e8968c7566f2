/*
 * Decodes a list of TSysMsgInfo and two ints, and all three tags are required. writeTo throws a
 * RuntimeException for a null list before writing anything.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodySysMsgResp extends JceStruct {
	public Vector vecSysMsg = null;

	public int iTimeStamp;

	public int iCurrentTime;

	public TBodySysMsgResp() {
	}

	public String className() {
		return "hall.TBodySysMsgResp";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		// One blank TSysMsgInfo is added as a sample element, because a raw Vector carries no
		// element type, and the vector read returns replaces the field.
		vecSysMsg = new Vector();
		TSysMsgInfo var_vecSysMsg = new TSysMsgInfo();
		vecSysMsg.addElement(var_vecSysMsg);
		vecSysMsg = _is.read(vecSysMsg, 0, true);
		iTimeStamp = _is.read(iTimeStamp, 1, true);
		iCurrentTime = _is.read(iCurrentTime, 2, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		if (null == vecSysMsg) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vecSysMsg, 0);
		_os.write(iTimeStamp, 1);
		_os.write(iCurrentTime, 2);
	}
}
