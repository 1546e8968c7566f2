/*
 * Holds the two ints iSec at tag 0 and iUSec at tag 1 as a JCE struct. It has the same leading
 * tags as TMsgPushSpeedTest but no list.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgPushSpeedTestAck extends JceStruct {

	public int iSec;
	public int iUSec;

	public String className()
	{
		return "MiniGameClientProto.TMsgPushSpeedTestAck";
	}

	public boolean equals(Object o)
	{
		TMsgPushSpeedTestAck t = (TMsgPushSpeedTestAck) o;
		return (JceUtil.equals(iSec, t.iSec))
			&& (JceUtil.equals(iUSec, t.iUSec));
	}

	/**
	 * Both tags are marked required and are read in the order in which writeTo emits them.
	 */
	public void readFrom(JceInputStream _is) throws IOException
	{
		iSec = _is.read(iSec, 0, true);
		iUSec = _is.read(iUSec, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException
	{
		_os.write(iSec, 0);
		_os.write(iUSec, 1);
	}

}
