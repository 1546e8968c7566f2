/*
 * Holds the server's reply to a sit-down request as a tagged JCE struct: a result code, room,
 * table and seat IDs, a reason string, the table's state, and two trailing fields. readFrom and
 * writeTo use the same tag numbers 0 to 7, so a reply written by one is read back by the other.
 * Tags 0 to 5 are required on read; tags 6 and 7 are optional.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgResponseSitDown extends JceStruct {
	public short nResultID;

	public short nRoomID;

	public short nTableID;

	public short nSeatID;

	public String strReason = "";

	public TTableInfo stTableInfo;

	public int iSequence;

	public java.lang.String sTableKey;

	public TMsgResponseSitDown() {
		// Non-null defaults let a newly built reply be written without first assigning these
		// fields.
		stTableInfo = new TTableInfo();

		sTableKey = "";
	}

	public String className() {
		return "MiniGameClientProto.TMsgResponseSitDown";
	}

	public boolean equals(Object o) {
		TMsgResponseSitDown tmp = (TMsgResponseSitDown) o;

		return (JceUtil.equals(this.nResultID, tmp.nResultID))
				&& (JceUtil.equals(this.nRoomID, tmp.nRoomID))
				&& (JceUtil.equals(this.nTableID, tmp.nTableID))
				&& (JceUtil.equals(this.nSeatID, tmp.nSeatID))
				&& (JceUtil.equals(this.strReason, tmp.strReason))
				&& (JceUtil.equals(this.stTableInfo, tmp.stTableInfo))
				&& (JceUtil.equals(this.iSequence, tmp.iSequence))
				&& (JceUtil.equals(this.sTableKey, tmp.sTableKey));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		nResultID = _is.read(nResultID, 0, true);
		nRoomID = _is.read(nRoomID, 1, true);
		nTableID = _is.read(nTableID, 2, true);
		nSeatID = _is.read(nSeatID, 3, true);
		strReason = _is.read(strReason, 4, true);
		// The fresh TTableInfo is passed to read as the template for the nested struct at tag 5,
		// and read's result then replaces it.
		stTableInfo = new TTableInfo();
		stTableInfo = _is.read(stTableInfo, 5, true);
		// For optional tags an absent value leaves the value that was passed in, so iSequence and
		// sTableKey keep what the object already held, for example 0 and "" on a new instance.
		iSequence = _is.read(iSequence, 6, false);
		sTableKey = _is.read(sTableKey, 7, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nResultID, 0);
		_os.write(nRoomID, 1);
		_os.write(nTableID, 2);
		_os.write(nSeatID, 3);
		_os.write(strReason, 4);
		_os.write(stTableInfo, 5);
		_os.write(iSequence, 6);
		// When sTableKey is null, tag 7 is left out entirely; this is allowed because tag 7 is
		// optional on read.
		if (sTableKey != null) {
			_os.write(sTableKey, 7);
		}
	}
}
