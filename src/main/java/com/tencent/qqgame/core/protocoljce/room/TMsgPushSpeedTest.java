/*
 * Carries two ints, iSec at tag 0 and iUSec at tag 1, and a list of TUserSpeed entries at tag 2 as
 * a JCE struct. readFrom decodes the ints and then the list. writeTo writes the ints first and
 * only then checks the list, so a null list throws after tags 0 and 1 are already in the output
 * stream.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TMsgPushSpeedTest extends JceStruct {

	public int iSec;
	public int iUSec;
	public Vector vecSpeed;

	public TMsgPushSpeedTest()
	{
		// Null until decoded or assigned; writeTo needs it to be set.
		vecSpeed = null;
	}

	public String className()
	{
		return "MiniGameClientProto.TMsgPushSpeedTest";
	}

	public boolean equals(Object o)
	{
		TMsgPushSpeedTest t = (TMsgPushSpeedTest) o;
		return (JceUtil.equals(iSec, t.iSec))
			&& (JceUtil.equals(iUSec, t.iUSec))
			&& (JceUtil.equals(vecSpeed, t.vecSpeed));
	}

	public void readFrom(JceInputStream _is) throws IOException
	{
		iSec = _is.read(iSec, 0, true);
		iUSec = _is.read(iUSec, 1, true);
		// a sample element tells the stream which element type to decode
		vecSpeed = new Vector();
		Object temp_element;
		temp_element = new TUserSpeed();
		vecSpeed.addElement(temp_element);
		vecSpeed=_is.read(vecSpeed,2,true);
	}

	public void writeTo(JceOutputStream _os) throws IOException
	{
		_os.write(iSec, 0);
		_os.write(iUSec, 1);
		// This check follows two writes, so on failure the stream already holds tags 0 and 1 of an
		// incomplete struct.
		if (vecSpeed == null)
		{
			throw new RuntimeException("require field is null");
		} else
		{
			_os.write(vecSpeed, 2);
			return;
		}
	}

}
