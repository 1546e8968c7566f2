/*
 * Carries the login password digest as a byte array at JCE tag 0, which readFrom treats as
 * required.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodyLoginReq extends JceStruct {

	/**
	 * 密码16字节的MD5
	 */
	public byte[] vecPwdHash = new byte[0];

	public TBodyLoginReq() {
		 
	}
	
	public String className() {
		return "hall.TBodyLoginReq";
	}
	
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		// The field is reset to empty first, so the reader gets a byte array as the type to decode
		// into.
		vecPwdHash = new byte[0];
		vecPwdHash = jceInputStream.read(vecPwdHash, 0, true);	
	}
 	
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		jceOutputStream.write(vecPwdHash, 0);
	}

}
