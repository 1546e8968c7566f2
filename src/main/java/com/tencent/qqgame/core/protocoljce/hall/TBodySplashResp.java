/*
 * Holds splash screen data as tags 0 to 4: an image URL, a message, two colour ints and a
 * timestamp. readFrom reads each of them as required, and writeTo writes each of them
 * unconditionally.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodySplashResp extends JceStruct {

	public String sSplashImageUrl = "";

	public String sSplashMsg = "";

	public int iStartColor;

	public int iEndColor;

	public int iTimeStamp;

	public TBodySplashResp() {

	}
	public String className() {
		return "hall.TBodySplashResp";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		sSplashImageUrl = _is.read(sSplashImageUrl, 0, true);
		sSplashMsg = _is.read(sSplashMsg, 1, true);
		iStartColor = _is.read(iStartColor, 2, true);
		iEndColor = _is.read(iEndColor, 3, true);
		iTimeStamp = _is.read(iTimeStamp, 4, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		// Both strings are written without null checks, unlike the optional strings in the other
		// bodies, so they must be non-null here.
		_os.write(sSplashImageUrl, 0);
		_os.write(sSplashMsg, 1);
		_os.write(iStartColor, 2);
		_os.write(iEndColor, 3);
		_os.write(iTimeStamp, 4);
	}

}
