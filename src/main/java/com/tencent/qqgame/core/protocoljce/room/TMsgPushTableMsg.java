/*
 * Holds a table message as a JCE struct of an int iUin at tag 0 and a string strMsg at tag 1, with
 * matching tags in readFrom and writeTo.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgPushTableMsg extends JceStruct {

	public int iUin;
	public String strMsg;

	/**
	 * strMsg starts empty so a fresh instance has a string to encode, and iUin defaults to 0.
	 */
	public TMsgPushTableMsg()
	{
		strMsg = "";
	}

	public String className()
	{
		return "MiniGameClientProto.TMsgPushTableMsg";
	}

	public boolean equals(Object o)
	{
		TMsgPushTableMsg t = (TMsgPushTableMsg) o;
		return (JceUtil.equals(iUin, t.iUin))
			&& (JceUtil.equals(strMsg, t.strMsg));
	}

	public void readFrom(JceInputStream _is) throws IOException
	{
		iUin = _is.read(iUin, 0, true);
		strMsg = _is.read(strMsg, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException
	{
		_os.write(iUin, 0);
		_os.write(strMsg, 1);
	}

}
