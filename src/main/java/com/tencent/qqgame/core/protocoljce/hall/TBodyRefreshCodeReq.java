/*
 * Carries the current session ID at JCE tag 0, optional in both directions, for a session refresh
 * request.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * sid刷新请求
 * 
 */
public final class TBodyRefreshCodeReq extends JceStruct {
 
	/**
	 * Sid
	 */
	public String sSid = "";
 
	public TBodyRefreshCodeReq() {
	}
	
	public String className() {
		return "hall.TBodyRefreshCodeReq";
	}
 
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		sSid = jceInputStream.read(sSid, 0, false);
	}
 
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		// A null ID writes nothing, so the body then holds no tags at all.
		if (sSid != null) {
			jceOutputStream.write(sSid, 0);
		}
	}
}
