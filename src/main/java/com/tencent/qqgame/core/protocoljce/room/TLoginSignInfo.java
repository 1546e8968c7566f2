/*
 * Holds a signature byte array at tag 0 and an auth string at tag 1 as a JCE struct; readFrom and
 * writeTo must keep those tags paired.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TLoginSignInfo extends JceStruct {

	public byte vecSigInfo[];
	public String sAuthDataEx;

	/**
	 * Both fields start non-null (an empty array and an empty string), so a fresh instance has a
	 * value for each field that writeTo emits.
	 */
	public TLoginSignInfo()
	{
		vecSigInfo = new byte[0];
		sAuthDataEx = "";
	}

	public String className()
	{
		return "MiniGameClientProto.TLoginSignInfo";
	}

	public boolean equals(Object o)
	{
		TLoginSignInfo t = (TLoginSignInfo) o;
		return (JceUtil.equals(vecSigInfo, t.vecSigInfo))
			&& (JceUtil.equals(sAuthDataEx, t.sAuthDataEx));
	}

	public void readFrom(JceInputStream _is) throws IOException
	{
		// The empty array given to read selects its byte-array form, and the field is then
		// replaced by the array read returns.
		vecSigInfo = new byte[0];
		vecSigInfo = _is.read(vecSigInfo, 0, true);
		sAuthDataEx = _is.read(sAuthDataEx, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException
	{
		_os.write(vecSigInfo, 0);
		_os.write(sAuthDataEx, 1);
	}

}
