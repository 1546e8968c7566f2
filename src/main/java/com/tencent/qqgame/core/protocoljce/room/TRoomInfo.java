/*
 * Describes one room by its ID, display name and player count, under required tags 0 to 2.
 * readFrom and writeTo keep the same tag order, and equals compares all three fields.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TRoomInfo extends JceStruct {

	public short nRoomID;

	public String strRoomName;

	public int iPlayerNumOfRoom;

	public TRoomInfo() {
		// The name defaults to empty rather than null so a new instance can be written.
		strRoomName = "";
	}

	public String className() {
		return "MiniGameClientProto.TRoomInfo";
	}

	public boolean equals(Object o) {
		TRoomInfo tmp = (TRoomInfo) o;

		return (JceUtil.equals(this.nRoomID, tmp.nRoomID))
				&& (JceUtil.equals(this.strRoomName, tmp.strRoomName))
				&& (JceUtil.equals(this.iPlayerNumOfRoom, tmp.iPlayerNumOfRoom));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		nRoomID = _is.read(nRoomID, 0, true);
		// strRoomName is passed as the string template; because the tag is required, a stream
		// without tag 1 fails to decode.
		strRoomName = _is.read(strRoomName, 1, true);
		iPlayerNumOfRoom = _is.read(iPlayerNumOfRoom, 2, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nRoomID, 0);
		_os.write(strRoomName, 1);
		_os.write(iPlayerNumOfRoom, 2);
	}
}
