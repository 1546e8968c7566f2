/*
 * Decodes the start response. Required tags 0 to 4 hold a TStartInfo, a list of TCmdTimeStampInfo,
 * a list of TMProxyInfo, an access type and a UUID, and the server timestamp at tag 5 is optional.
 * writeTo emits the same tags in order and throws a RuntimeException if either list is null.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyStartResp extends JceStruct {

	public TStartInfo tStartInfo = new TStartInfo();

	public Vector vecCmdTimeStampInfo = null;

	public Vector vecMProxyInfo = null;

	public int iAccessType;

	public String sUUID = "";

	public int iSvrTimeStamp;

	public TBodyStartResp() {
	}

	public String className() {
		return "hall.TBodyStartResp";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		tStartInfo = new TStartInfo();
		tStartInfo = _is.read(tStartInfo, 0, true);
		// Each list is seeded with one blank element of its type before read, which gives the raw
		// Vector a sample element type.
		vecCmdTimeStampInfo = new Vector();
		TCmdTimeStampInfo var_vecCmdTimeStampInfo = new TCmdTimeStampInfo();
		vecCmdTimeStampInfo.addElement(var_vecCmdTimeStampInfo);
		vecCmdTimeStampInfo = _is.read(vecCmdTimeStampInfo, 1, true);
		vecMProxyInfo = new Vector();
		TMProxyInfo var_vecMProxyInfo = new TMProxyInfo();
		vecMProxyInfo.addElement(var_vecMProxyInfo);
		vecMProxyInfo = _is.read(vecMProxyInfo, 2, true);
		iAccessType = _is.read(iAccessType, 3, true);
		sUUID = _is.read(sUUID, 4, true);
		iSvrTimeStamp = _is.read(iSvrTimeStamp, 5, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(tStartInfo, 0);
		// The check runs after tag 0 is written, so a null list fails with part of the body
		// already in the stream.
		if (null == vecCmdTimeStampInfo) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vecCmdTimeStampInfo, 1);
		if (null == vecMProxyInfo) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vecMProxyInfo, 2);
		_os.write(iAccessType, 3);
		_os.write(sUUID, 4);
		_os.write(iSvrTimeStamp, 5);
	}

}
