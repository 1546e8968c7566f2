/*
 * Builds a start request from a list of TCmdTimeStampInfo entries, an access point and two ints,
 * and all four tags are required on read. writeTo rejects a null list with a RuntimeException
 * before any field is written.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyStartReq extends JceStruct {

	public Vector vecCmdTimeStampInfo = null;

	public TAccessPoint tAccessPoint = new TAccessPoint();

	public int iMProxyType;

	public int iExtendFlag;

	public TBodyStartReq() {
	}

	public String className() {
		return "hall.TBodyStartReq";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		// The vector is seeded with one blank TCmdTimeStampInfo so read has a sample element type,
		// and the vector read returns then replaces it.
		vecCmdTimeStampInfo = new Vector();
		TCmdTimeStampInfo var_vecCmdTimeStampInfo = new TCmdTimeStampInfo();
		vecCmdTimeStampInfo.addElement(var_vecCmdTimeStampInfo);
		vecCmdTimeStampInfo = _is.read(vecCmdTimeStampInfo, 0, true);
		tAccessPoint = new TAccessPoint();
		tAccessPoint = _is.read(tAccessPoint, 1, true);
		iMProxyType = _is.read(iMProxyType, 2, true);
		iExtendFlag = _is.read(iExtendFlag, 3, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		if (null == vecCmdTimeStampInfo) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vecCmdTimeStampInfo, 0);
		// tAccessPoint is written with no null check, unlike the list before it.
		_os.write(tAccessPoint, 1);
		_os.write(iMProxyType, 2);
		_os.write(iExtendFlag, 3);
	}

}
