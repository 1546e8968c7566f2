/*
 * Carries a kick notice as a JCE struct of two required fields: a short nReasonID at tag 0 and an
 * int iUin at tag 1, read and written in that tag order.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TKickedReason extends JceStruct {

	public int iUin;
	public short nReasonID;

	public String className()
	{
		return "MiniGameClientProto.TKickedReason";
	}

	public boolean equals(Object o)
	{
		TKickedReason t = (TKickedReason) o;
		return (JceUtil.equals(nReasonID, t.nReasonID))
			&& (JceUtil.equals(iUin, t.iUin));
	}

	public void readFrom(JceInputStream _is) throws IOException
	{
		// Tags, not declaration order, fix the wire layout: nReasonID is tag 0 even though iUin is
		// declared first, and writeTo must use the same tags.
		nReasonID = _is.read(nReasonID, 0, true);
		iUin = _is.read(iUin, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException
	{
		_os.write(nReasonID, 0);
		_os.write(iUin, 1);
	}

}
