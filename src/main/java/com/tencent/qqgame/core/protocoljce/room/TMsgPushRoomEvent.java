/*
 * Carries a list of TRoomEvent entries at tag 0 as a JCE struct. readFrom builds the list from the
 * stream using a seeded sample element, and writeTo encodes the list only when it is non-null.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TMsgPushRoomEvent extends JceStruct {

	public Vector vecRoomEvent;

	public TMsgPushRoomEvent()
	{
		// Stays null after construction, so a new instance must be given a Vector or be decoded
		// before writeTo is called.
		vecRoomEvent = null;
	}

	public String className()
	{
		return "MiniGameClientProto.TMsgPushRoomEvent";
	}

	public boolean equals(Object o)
	{
		TMsgPushRoomEvent t = (TMsgPushRoomEvent) o;
		return JceUtil.equals(vecRoomEvent, t.vecRoomEvent);
	}

	public void readFrom(JceInputStream _is) throws IOException
	{
		// a sample element tells the stream which element type to decode
		vecRoomEvent = new Vector();
		Object temp_element;
		temp_element = new TRoomEvent();
		vecRoomEvent.addElement(temp_element);
		vecRoomEvent=_is.read(vecRoomEvent,0,true);
	}

	public void writeTo(JceOutputStream _os) throws IOException
	{
		// Throws a RuntimeException for a null list instead of omitting the required tag 0.
		if (vecRoomEvent == null)
		{
			throw new RuntimeException("require field is null");
		} else
		{
			_os.write(vecRoomEvent, 0);
			return;
		}
	}

}
