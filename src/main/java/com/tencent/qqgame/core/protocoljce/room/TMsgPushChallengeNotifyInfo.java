/*
 * Describes a challenge notice as a JCE struct. Zone, room and table IDs are shorts at tags 0 to
 * 2, the initiator's int uin is at tag 3, and the initiator nick and table key strings are at tags
 * 4 and 5. readFrom and writeTo go through the tags in the same ascending order, and equals
 * compares all six fields.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgPushChallengeNotifyInfo extends JceStruct {

	public short nZoneID;
	public short nRoomID;
	public short nTableID;
	public int iInitiatorUin;
	public String sInitiatorNick;
	public String sTableKey;

	/**
	 * The strings start empty while the shorts and the int default to 0, so every field has a
	 * value before any decode.
	 */
	public TMsgPushChallengeNotifyInfo()
	{
		sInitiatorNick = "";
		sTableKey = "";
	}

	public String className()
	{
		return "MiniGameClientProto.TMsgPushChallengeNotifyInfo";
	}

	public boolean equals(Object o)
	{
		TMsgPushChallengeNotifyInfo t = (TMsgPushChallengeNotifyInfo) o;
		return (JceUtil.equals(nZoneID, t.nZoneID))
			&& (JceUtil.equals(nRoomID, t.nRoomID))
			&& (JceUtil.equals(nTableID, t.nTableID))
			&& (JceUtil.equals(iInitiatorUin, t.iInitiatorUin))
			&& (JceUtil.equals(sInitiatorNick, t.sInitiatorNick))
			&& (JceUtil.equals(sTableKey, t.sTableKey));
	}

	/**
	 * Each read passes the current field as a type hint with the required flag set to true; the
	 * tag number ties each value to its field.
	 */
	public void readFrom(JceInputStream _is) throws IOException
	{
		nZoneID = _is.read(nZoneID, 0, true);
		nRoomID = _is.read(nRoomID, 1, true);
		nTableID = _is.read(nTableID, 2, true);
		iInitiatorUin = _is.read(iInitiatorUin, 3, true);
		sInitiatorNick = _is.read(sInitiatorNick, 4, true);
		sTableKey = _is.read(sTableKey, 5, true);
	}

	/**
	 * These tags must stay identical to the ones in readFrom, or a round trip would put values
	 * into the wrong fields.
	 */
	public void writeTo(JceOutputStream _os) throws IOException
	{
		_os.write(nZoneID, 0);
		_os.write(nRoomID, 1);
		_os.write(nTableID, 2);
		_os.write(iInitiatorUin, 3);
		_os.write(sInitiatorNick, 4);
		_os.write(sTableKey, 5);
	}

}
