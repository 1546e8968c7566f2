/*
 * Holds a uin, a face image URL and an optional timestamp as JCE tags 0 to 2. No constructor is
 * declared, so instances come from Java's implicit no-argument constructor.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TCustomFaceInfo extends JceStruct {
	public int iUin;
	public String sCustomFaceUrl = "";
	public int iTimestamp;

	public void readFrom(JceInputStream _is) throws IOException {
		iUin = _is.read(iUin, 0, true);
		sCustomFaceUrl = _is.read(sCustomFaceUrl, 1, true);
 		iTimestamp = _is.read(iTimestamp, 2, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iUin, 0);
		_os.write(sCustomFaceUrl, 1);
 		// iTimestamp is written on every call even though it is optional on read.
 		_os.write(iTimestamp, 2);
	}

	public String className() {
		return "hall.TCustomFaceInfo";
	}
}
