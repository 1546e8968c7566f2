package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

/**
 * One table: its ID at tag 0 and the players seated at it (TPlayerInfo) at tag 1, both required on
 * read.
 */
public final class TTableInfo extends JceStruct {

	public short nTableID;

	public Vector vecPlayerInfo = new Vector();

	public TTableInfo() {
	}

	public String className() {
		return "MiniGameClientProto.TTableInfo";
	}

	public boolean equals(Object o) {
		TTableInfo tmp = (TTableInfo) o;

		return (JceUtil.equals(this.nTableID, tmp.nTableID))
				&& (JceUtil.equals(this.vecPlayerInfo, tmp.vecPlayerInfo));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		nTableID = _is.read(nTableID, 0, true);
		// a sample element tells the stream which element type to decode
		vecPlayerInfo = new Vector();
		vecPlayerInfo.addElement(new TPlayerInfo());
		vecPlayerInfo = _is.read(vecPlayerInfo, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nTableID, 0);
		_os.write(vecPlayerInfo, 1);
	}
}
