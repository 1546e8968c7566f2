package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

/**
 * Reply to a room list request: the result code at tag 0 and the rooms (TRoomInfo) at tag 1, both
 * required on read.
 */
public final class TMsgResponseListRoom extends JceStruct {

	public short nResultID;

	public Vector vecRoomInfo = new Vector();

	public TMsgResponseListRoom() {
	}

	public String className() {
		return "MiniGameClientProto.TMsgResponseListRoom";
	}

	public boolean equals(Object o) {
		TMsgResponseListRoom tmp = (TMsgResponseListRoom) o;

		return (JceUtil.equals(this.nResultID, tmp.nResultID))
				&& (JceUtil.equals(this.vecRoomInfo, tmp.vecRoomInfo));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		nResultID = _is.read(nResultID, 0, true);
		// a sample element tells the stream which element type to decode
		vecRoomInfo = new Vector();
		vecRoomInfo.addElement(new TRoomInfo());
		vecRoomInfo = _is.read(vecRoomInfo, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nResultID, 0);
		_os.write(vecRoomInfo, 1);
	}
}
