/*
 * Reports an event in a room: an event ID and sequence number, the table and seat it concerns, the
 * acting player's TPlayerInfo, and an opaque byte value. All six tags, 0 to 5, are required on
 * read, and writeTo writes each of them.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TRoomEvent extends JceStruct {

	public short nEventID;

	public int iEvnetSeq;

	public short nTableID;

	public short nSeatID;

	public TPlayerInfo stActPlayer;

	public byte vecOptValue[];

	public TRoomEvent() {
		// Both fields start non-null so a newly built event can be serialized, since writeTo
		// writes them without null checks.
		stActPlayer = new TPlayerInfo();

		vecOptValue = new byte[0];
	}

	public String className() {
		return "MiniGameClientProto.TRoomEvent";
	}

	public boolean equals(Object o) {
		TRoomEvent tmp = (TRoomEvent) o;

		return (JceUtil.equals(this.nEventID, tmp.nEventID))
				&& (JceUtil.equals(this.iEvnetSeq, tmp.iEvnetSeq))
				&& (JceUtil.equals(this.nTableID, tmp.nTableID))
				&& (JceUtil.equals(this.nSeatID, tmp.nSeatID))
				&& (JceUtil.equals(this.stActPlayer, tmp.stActPlayer))
				&& (JceUtil.equals(this.vecOptValue, tmp.vecOptValue));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		nEventID = _is.read(nEventID, 0, true);
		iEvnetSeq = _is.read(iEvnetSeq, 1, true);
		nTableID = _is.read(nTableID, 2, true);
		nSeatID = _is.read(nSeatID, 3, true);
		// The fresh TPlayerInfo is the template for the nested struct at tag 4, whose own tags 0
		// to 15 are decoded inside it.
		stActPlayer = new TPlayerInfo();
		stActPlayer = _is.read(stActPlayer, 4, true);
		vecOptValue = new byte[0];
		vecOptValue = _is.read(vecOptValue, 5, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nEventID, 0);
		_os.write(iEvnetSeq, 1);
		_os.write(nTableID, 2);
		_os.write(nSeatID, 3);
		_os.write(stActPlayer, 4);
		_os.write(vecOptValue, 5);
	}
}
