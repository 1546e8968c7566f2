package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

/**
 * Reply to a zone list request: the result code at tag 0 and the zones (TZoneInfo) at tag 1, both
 * required on read.
 */
public final class TMsgResponseListZone extends JceStruct {

	public short nResultID;

	public Vector vecZoneInfo = new Vector();

	public TMsgResponseListZone() {
	}

	public String className() {
		return "MiniGameClientProto.TMsgResponseListZone";
	}

	public boolean equals(Object o) {
		TMsgResponseListZone tmp = (TMsgResponseListZone) o;

		return (JceUtil.equals(this.nResultID, tmp.nResultID))
				&& (JceUtil.equals(this.vecZoneInfo, tmp.vecZoneInfo));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		nResultID = _is.read(nResultID, 0, true);
		// a sample element tells the stream which element type to decode
		vecZoneInfo = new Vector();
		vecZoneInfo.addElement(new TZoneInfo());
		vecZoneInfo = _is.read(vecZoneInfo, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nResultID, 0);
		_os.write(vecZoneInfo, 1);
	}
}
