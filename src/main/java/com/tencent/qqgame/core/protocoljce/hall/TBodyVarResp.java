/*
 * Mirrors the variable request on the reply side: a required list of TVarValue at tag 0 and an
 * optional timestamp at tag 1, read and written in that order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyVarResp extends JceStruct {
	/** 获得的变量-值列表 */
	public Vector vecVarValue = null;

	/** 服务器上最新变量的时间戳 */
	public int iTimestamp;

	public TBodyVarResp() {
	}

	public String className() {
		return "hall.TBodyVarResp";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		vecVarValue = new Vector();
		TVarValue var_vecVarValue = new TVarValue();
		vecVarValue.addElement(var_vecVarValue);
		vecVarValue = _is.read(vecVarValue, 0, true);
		iTimestamp = _is.read(iTimestamp, 1, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		// A null list is rejected before any tag is written, since tag 0 is required.
		if (null == vecVarValue) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vecVarValue, 0);
		_os.write(iTimestamp, 1);
	}
}
