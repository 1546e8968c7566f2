package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

/**
 * Reply to a table list request: the result code at tag 0 and the tables (TTableInfo) at tag 1,
 * both required on read.
 */
public final class TMsgResponseListTable extends JceStruct {

	public short nResultID;

	public Vector vecTableInfo = new Vector();

	public TMsgResponseListTable() {
	}

	public String className() {
		return "MiniGameClientProto.TMsgResponseListTable";
	}

	public boolean equals(Object o) {
		TMsgResponseListTable tmp = (TMsgResponseListTable) o;

		return (JceUtil.equals(this.nResultID, tmp.nResultID))
				&& (JceUtil.equals(this.vecTableInfo, tmp.vecTableInfo));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		nResultID = _is.read(nResultID, 0, true);
		// a sample element tells the stream which element type to decode
		vecTableInfo = new Vector();
		vecTableInfo.addElement(new TTableInfo());
		vecTableInfo = _is.read(vecTableInfo, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nResultID, 0);
		_os.write(vecTableInfo, 1);
	}
}
