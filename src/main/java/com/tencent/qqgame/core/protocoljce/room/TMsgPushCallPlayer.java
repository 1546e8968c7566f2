/*
 * Holds a pushed call-player message as a JCE struct: a short nAction, an int iParam and two
 * strings, strMsg and strUrl, at tags 0 to 3. readFrom and writeTo use the same tag for each
 * field.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgPushCallPlayer extends JceStruct {

	public short nAction;
	public int iParam;
	public String strMsg;
	public String strUrl;

	/**
	 * Only the strings need initializing; nAction and iParam default to 0 in Java, so a fresh
	 * instance encodes zeros and empty strings.
	 */
	public TMsgPushCallPlayer()
	{
		strMsg = "";
		strUrl = "";
	}

	public String className()
	{
		return "MiniGameClientProto.TMsgPushCallPlayer";
	}

	public boolean equals(Object o)
	{
		TMsgPushCallPlayer t = (TMsgPushCallPlayer) o;
		return (JceUtil.equals(nAction, t.nAction))
			&& (JceUtil.equals(iParam, t.iParam))
			&& (JceUtil.equals(strMsg, t.strMsg))
			&& (JceUtil.equals(strUrl, t.strUrl));
	}

	/**
	 * Each of the four reads is marked required. The tag number, not the order of these lines,
	 * decides which field a value lands in.
	 */
	public void readFrom(JceInputStream _is) throws IOException
	{
		nAction = _is.read(nAction, 0, true);
		iParam = _is.read(iParam, 1, true);
		strMsg = _is.read(strMsg, 2, true);
		strUrl = _is.read(strUrl, 3, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException
	{
		_os.write(nAction, 0);
		_os.write(iParam, 1);
		_os.write(strMsg, 2);
		_os.write(strUrl, 3);
	}

}
