/*
 * Requests variables with a list of TVarKey entries at required tag 0 and an optional timestamp at
 * tag 1. The list must be non-null when writeTo runs, or it throws a RuntimeException.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyVarReq extends JceStruct {

	/** 客户端请求的最新变量的'key'列表 */
	public Vector vecVarKey = null;

	/** 时间戳 */
	public int iTimestamp;

	public TBodyVarReq() {
	}

	public String className() {
		return "hall.TBodyVarReq";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		// The blank TVarKey seeded here serves only as a sample element for read.
		vecVarKey = new Vector();
		TVarKey var_vecVarKey = new TVarKey();
		vecVarKey.addElement(var_vecVarKey);
		vecVarKey = _is.read(vecVarKey, 0, true);
		iTimestamp = _is.read(iTimestamp, 1, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		if (null == vecVarKey) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vecVarKey, 0);
		_os.write(iTimestamp, 1);
	}
}
