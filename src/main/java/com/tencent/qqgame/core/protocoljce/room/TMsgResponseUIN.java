/*
 * Holds a result code, an account name and a numeric uin as a JCE struct, with all three tags
 * required on read.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public class TMsgResponseUIN extends JceStruct {
	/**
	 * The order of these declarations differs from the tag order; only the tags used in readFrom
	 * and writeTo fix the wire layout, with uin at 0 and the result code at 2.
	 */
	public int nResultCode = 0;
	public String accountName = "";
	public long uin = 0;

	public String className() {
		return "room.TMsgResponseUIN";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		uin = _is.read(uin, 0, true);
		accountName = _is.read(accountName, 1, true);
		nResultCode = _is.read(nResultCode, 2, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(uin, 0);
		_os.write(accountName, 1);
		_os.write(nResultCode, 2);
	}
}
