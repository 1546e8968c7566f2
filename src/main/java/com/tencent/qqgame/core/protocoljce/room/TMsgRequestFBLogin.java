/*
 * Forms a login request as a JCE struct of eleven fields at tags 0 to 10. They are a short
 * nGameID, account and nick strings, several int and short version and feature values, and the
 * byte array vFBSigInfo last. readFrom and writeTo list the fields in the same tag order, and
 * equals compares all eleven.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgRequestFBLogin extends JceStruct {

	public short nGameID;
	public String sFaceBookAcct;
	public String sFaceBookNick;
	public int iClientFeature;
	public int iGameVersion;
	public int iHallVersion;
	/**
	 * Despite the i prefix, iUserType and iMobileType are shorts, so they go through the short
	 * overloads of read and write and cannot hold values outside the short range.
	 */
	public short iUserType;
	public short iMobileType;
	public int iGameFeature;
	public int iClientLang;
	public byte vFBSigInfo[];

	/**
	 * The strings and the byte array start empty while the numeric fields default to 0, so a fresh
	 * instance has no null reference fields.
	 */
	public TMsgRequestFBLogin()
	{
		sFaceBookAcct = "";
		sFaceBookNick = "";
		vFBSigInfo = new byte[0];
	}

	public String className()
	{
		return "MiniGameClientProto.TMsgRequestFBLogin";
	}

	public boolean equals(Object o)
	{
		TMsgRequestFBLogin t = (TMsgRequestFBLogin) o;
		return (JceUtil.equals(nGameID, t.nGameID))
			&& (JceUtil.equals(sFaceBookAcct, t.sFaceBookAcct))
			&& (JceUtil.equals(sFaceBookNick, t.sFaceBookNick))
			&& (JceUtil.equals(iClientFeature, t.iClientFeature))
			&& (JceUtil.equals(iGameVersion, t.iGameVersion))
			&& (JceUtil.equals(iHallVersion, t.iHallVersion))
			&& (JceUtil.equals(iUserType, t.iUserType))
			&& (JceUtil.equals(iMobileType, t.iMobileType))
			&& (JceUtil.equals(iGameFeature, t.iGameFeature))
			&& (JceUtil.equals(iClientLang, t.iClientLang))
			&& (JceUtil.equals(vFBSigInfo, t.vFBSigInfo));
	}

	public void readFrom(JceInputStream _is) throws IOException
	{
		nGameID = _is.read(nGameID, 0, true);
		sFaceBookAcct = _is.read(sFaceBookAcct, 1, true);
		sFaceBookNick = _is.read(sFaceBookNick, 2, true);
		iClientFeature = _is.read(iClientFeature, 3, true);
		iGameVersion = _is.read(iGameVersion, 4, true);
		iHallVersion = _is.read(iHallVersion, 5, true);
		iUserType = _is.read(iUserType, 6, true);
		iMobileType = _is.read(iMobileType, 7, true);
		iGameFeature = _is.read(iGameFeature, 8, true);
		iClientLang = _is.read(iClientLang, 9, true);
		// The empty array makes read use its byte-array form for tag 10, and the returned array
		// replaces it.
		vFBSigInfo = new byte[0];
		vFBSigInfo = _is.read(vFBSigInfo, 10, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException
	{
		_os.write(nGameID, 0);
		_os.write(sFaceBookAcct, 1);
		_os.write(sFaceBookNick, 2);
		_os.write(iClientFeature, 3);
		_os.write(iGameVersion, 4);
		_os.write(iHallVersion, 5);
		_os.write(iUserType, 6);
		_os.write(iMobileType, 7);
		_os.write(iGameFeature, 8);
		_os.write(iClientLang, 9);
		_os.write(vFBSigInfo, 10);
	}

}
