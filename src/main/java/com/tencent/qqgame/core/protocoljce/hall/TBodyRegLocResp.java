/*
 * Wraps a single TMLLocInfo as required tag 0, which readFrom replaces with the decoded value and
 * writeTo emits.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodyRegLocResp extends JceStruct { 
	public TMLLocInfo stLocInfo = new TMLLocInfo();

	public TBodyRegLocResp() {
	}

	public String className() {
		return "hall.TBodyRegLocResp";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		stLocInfo = new TMLLocInfo();
		stLocInfo = _is.read(stLocInfo, 0, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		// Unlike the optional object fields in the request bodies, tag 0 is written here with no
		// null check.
		_os.write(stLocInfo, 0);
	}

}
