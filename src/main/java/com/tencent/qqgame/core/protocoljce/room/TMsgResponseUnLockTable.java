/*
 * Carries the reply to an unlock-table request: a result code at tag 0 and a reason string at tag
 * 1, both required on read.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgResponseUnLockTable extends JceStruct {

	public short nResultID;

	/**
	 * The reason defaults to empty rather than null so that writeTo always has a string to write
	 * on a new instance.
	 */
	public String strReason = "";

	public TMsgResponseUnLockTable() {
	}

	public String className() {
		return "MiniGameClientProto.TMsgResponseUnLockTable";
	}

	public boolean equals(Object o) {
		TMsgResponseUnLockTable tmp = (TMsgResponseUnLockTable) o;

		// Both the code and the reason must match for equality.
		return (JceUtil.equals(this.nResultID, tmp.nResultID))
				&& (JceUtil.equals(this.strReason, tmp.strReason));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		nResultID = _is.read(nResultID, 0, true);
		strReason = _is.read(strReason, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nResultID, 0);
		_os.write(strReason, 1);
	}
}
