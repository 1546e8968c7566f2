/*
 * Holds a session refresh reply: required extension bytes at JCE tag 0 and an optional new session
 * ID at tag 1.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * sid刷新回应
 * 
 */
public final class TBodyRefreshCodeResp extends JceStruct {
 
	/**
	 * 扩展字段，如CMD=MOBILE_HALL_REFRESH_CODE_REP 验证码信息
	 */
	public byte[] vecExtData = new byte[0];
 
	/**
	 * 新的Sid
	 */
	public String sSid = "";
 
	public TBodyRefreshCodeResp() {
	}
	
	public String className() {
		return "hall.TBodyRefreshCodeResp";
	}
 
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		// The array is reset to empty so the reader has a byte array to decode into and no old
		// bytes survive.
		vecExtData = new byte[0];
		vecExtData = jceInputStream.read(vecExtData, 0, true);
		sSid = jceInputStream.read(sSid, 1, false);
	}
 
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		jceOutputStream.write(vecExtData, 0);
		// A null ID is skipped, which leaves tag 1 absent.
		if (sSid != null) {
			jceOutputStream.write(sSid, 1);
		}
	}
}
