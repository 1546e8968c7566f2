/*
 * Holds a minimum and maximum version, a set of string fields mostly named as URLs, a package
 * size, and flag, message and interval values under JCE tags 0 to 18. readFrom decodes every tag
 * in ascending order and writeTo encodes the same tags, so a field's tag must match in both
 * methods. Tags 0 to 9 are required on read; tags 10 to 18 are read as optional.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TStartInfo extends JceStruct {

	public int iMinVersion;
	public int iMaxVersion;
	public String sMgHallDownUrl;
	public String sHallVisitUrl;
	public String sResBaseUrl;
	public String sInnerImageUrl;
	public String sUserProfileUrl;
	public String sHelpUrl;
	public String sSaverUrl;
	public int iPkgSize;
	public int iExtFlag;
	public String sUpgradeMsg;
	public String sPkgScreen;
	public String sGameVipUrl;
	public int iKeepAliveInterval;
	public String sReserveAppName;
	public String sSuperQQUrl;
	public int iLocHBInterval;
	public int iMsgRefreshInterval;

	/**
	 * Every string starts as an empty string rather than null, so the strings at tags 2 to 8,
	 * which are written without a check, have a value to send, and the optional ones pass their
	 * null checks. The int fields keep Java's default of 0.
	 */
	public TStartInfo() {
		sMgHallDownUrl = "";
		sHallVisitUrl = "";
		sResBaseUrl = "";
		sInnerImageUrl = "";
		sUserProfileUrl = "";
		sHelpUrl = "";
		sSaverUrl = "";
		sUpgradeMsg = "";
		sPkgScreen = "";
		sGameVipUrl = "";
		sReserveAppName = "";
		sSuperQQUrl = "";
	}

	public String className() {
		return "hall.TStartInfo";
	}


	public void readFrom(JceInputStream jceinputstream)
			throws IOException {
		iMinVersion = jceinputstream.read(iMinVersion, 0, true);
		iMaxVersion = jceinputstream.read(iMaxVersion, 1, true);
		sMgHallDownUrl = jceinputstream.read(sMgHallDownUrl, 2, true);
		sHallVisitUrl = jceinputstream.read(sHallVisitUrl, 3, true);
		sResBaseUrl = jceinputstream.read(sResBaseUrl, 4, true);
		sInnerImageUrl = jceinputstream.read(sInnerImageUrl, 5, true);
		sUserProfileUrl = jceinputstream.read(sUserProfileUrl, 6, true);
		sHelpUrl = jceinputstream.read(sHelpUrl, 7, true);
		sSaverUrl = jceinputstream.read(sSaverUrl, 8, true);
		iPkgSize = jceinputstream.read(iPkgSize, 9, true);
		// From this tag on, each read passes false, so these tags may be absent from the stream
		// without failing the decode.
		iExtFlag = jceinputstream.read(iExtFlag, 10, false);
		sUpgradeMsg = jceinputstream.read(sUpgradeMsg, 11, false);
		sPkgScreen = jceinputstream.read(sPkgScreen, 12, false);
		sGameVipUrl = jceinputstream.read(sGameVipUrl, 13, false);
		iKeepAliveInterval = jceinputstream.read(iKeepAliveInterval, 14, false);
		sReserveAppName = jceinputstream.read(sReserveAppName, 15, false);
		sSuperQQUrl = jceinputstream.read(sSuperQQUrl, 16, false);
		iLocHBInterval = jceinputstream.read(iLocHBInterval, 17, false);
		iMsgRefreshInterval = jceinputstream.read(iMsgRefreshInterval, 18, false);
	}


	public void writeTo(JceOutputStream jceoutputstream)
			throws IOException {
		jceoutputstream.write(iMinVersion, 0);
		jceoutputstream.write(iMaxVersion, 1);
		jceoutputstream.write(sMgHallDownUrl, 2);
		jceoutputstream.write(sHallVisitUrl, 3);
		jceoutputstream.write(sResBaseUrl, 4);
		jceoutputstream.write(sInnerImageUrl, 5);
		jceoutputstream.write(sUserProfileUrl, 6);
		jceoutputstream.write(sHelpUrl, 7);
		jceoutputstream.write(sSaverUrl, 8);
		jceoutputstream.write(iPkgSize, 9);
		// Optional int fields are always written because a primitive cannot be null; only the
		// optional strings are skipped when null.
		jceoutputstream.write(iExtFlag, 10);
		if (sUpgradeMsg != null)
			jceoutputstream.write(sUpgradeMsg, 11);
		if (sPkgScreen != null)
			jceoutputstream.write(sPkgScreen, 12);
		if (sGameVipUrl != null)
			jceoutputstream.write(sGameVipUrl, 13);
		jceoutputstream.write(iKeepAliveInterval, 14);
		if (sReserveAppName != null)
			jceoutputstream.write(sReserveAppName, 15);
		if (sSuperQQUrl != null)
			jceoutputstream.write(sSuperQQUrl, 16);
		jceoutputstream.write(iLocHBInterval, 17);
		jceoutputstream.write(iMsgRefreshInterval, 18);
	}

}
