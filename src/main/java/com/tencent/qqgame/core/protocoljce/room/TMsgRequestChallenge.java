/*
 * Builds a challenge request as a JCE struct. Six shorts for the zone, room, table, seat, mode and
 * server IDs sit at tags 0 to 5, followed by a list of invited players at tag 6. readFrom decodes
 * the list with an Integer sample so its elements come back as ints. writeTo encodes the six
 * shorts before it requires the list to be set.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TMsgRequestChallenge extends JceStruct {

	public short nZoneID;
	public short nRoomID;
	public short nTableID;
	public short nSeatID;
	public short nMode;
	public short nServerID;
	public Vector vInvitePlayer;

	public TMsgRequestChallenge()
	{
		// Null until assigned, so a caller must set a Vector before calling writeTo, or writeTo
		// throws.
		vInvitePlayer = null;
	}

	public String className()
	{
		return "MiniGameClientProto.TMsgRequestChallenge";
	}

	public boolean equals(Object o)
	{
		TMsgRequestChallenge t = (TMsgRequestChallenge) o;
		return (JceUtil.equals(nZoneID, t.nZoneID))
			&& (JceUtil.equals(nRoomID, t.nRoomID))
			&& (JceUtil.equals(nTableID, t.nTableID))
			&& (JceUtil.equals(nSeatID, t.nSeatID))
			&& (JceUtil.equals(nMode, t.nMode))
			&& (JceUtil.equals(nServerID, t.nServerID))
			&& (JceUtil.equals(vInvitePlayer, t.vInvitePlayer));
	}

	public void readFrom(JceInputStream _is) throws IOException
	{
		nZoneID = _is.read(nZoneID, 0, true);
		nRoomID = _is.read(nRoomID, 1, true);
		nTableID = _is.read(nTableID, 2, true);
		nSeatID = _is.read(nSeatID, 3, true);
		nMode = _is.read(nMode, 4, true);
		nServerID = _is.read(nServerID, 5, true);
		// a sample element tells the stream which element type to decode
		vInvitePlayer = new Vector();
		Object temp_element;
		// The Integer sample makes the stream decode each invited-player entry as an int, so
		// callers filling vInvitePlayer should add Integer values to match.
		temp_element = new Integer(0);
		vInvitePlayer.addElement(temp_element);
		vInvitePlayer=_is.read(vInvitePlayer,6,true);
	}

	public void writeTo(JceOutputStream _os) throws IOException
	{
		_os.write(nZoneID, 0);
		_os.write(nRoomID, 1);
		_os.write(nTableID, 2);
		_os.write(nSeatID, 3);
		_os.write(nMode, 4);
		_os.write(nServerID, 5);
		// This null check comes after the six short writes, so a failure leaves tags 0 to 5
		// already in the stream.
		if (vInvitePlayer == null)
		{
			throw new RuntimeException("require field is null");
		} else
		{
			_os.write(vInvitePlayer, 6);
			return;
		}
	}

}
