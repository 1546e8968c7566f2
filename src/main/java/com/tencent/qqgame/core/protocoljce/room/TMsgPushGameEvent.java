/*
 * Wraps one byte array, strData, at tag 0 as a JCE struct. Despite its prefix the field holds
 * bytes, not a String.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgPushGameEvent extends JceStruct {

	public byte strData[];

	public TMsgPushGameEvent()
	{
		strData = new byte[0];
	}

	public String className()
	{
		return "MiniGameClientProto.TMsgPushGameEvent";
	}

	public boolean equals(Object o)
	{
		TMsgPushGameEvent t = (TMsgPushGameEvent) o;
		return JceUtil.equals(strData, t.strData);
	}

	public void readFrom(JceInputStream _is) throws IOException
	{
		// Reset to an empty array so that read uses its byte-array form; the array read returns
		// then replaces the field.
		strData = new byte[0];
		strData = _is.read(strData, 0, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException
	{
		_os.write(strData, 0);
	}

}
