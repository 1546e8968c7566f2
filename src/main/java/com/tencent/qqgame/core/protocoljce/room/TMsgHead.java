/*
 * Holds a message header of two shorts, nMsgID at tag 0 and nMsgType at tag 1, which JCE encodes
 * with writeTo and decodes with readFrom in the same tag order.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgHead extends JceStruct {

	public short nMsgID;
	public short nMsgType;

	public String className()
	{
		return "MiniGameClientProto.TMsgHead";
	}

	public boolean equals(Object o)
	{
		TMsgHead t = (TMsgHead) o;
		return (JceUtil.equals(nMsgID, t.nMsgID))
			&& (JceUtil.equals(nMsgType, t.nMsgType));
	}

	/**
	 * Both tags are marked required by the true argument, and the current field values serve only
	 * as type hints for the short overload of read.
	 */
	public void readFrom(JceInputStream _is) throws IOException
	{
		nMsgID = _is.read(nMsgID, 0, true);
		nMsgType = _is.read(nMsgType, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException
	{
		_os.write(nMsgID, 0);
		_os.write(nMsgType, 1);
	}

}
