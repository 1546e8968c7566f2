/*
 * Wraps the list of TUserInfo records returned for a user information query under JCE tag 0, which
 * is required in both directions.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 获取用户信息响应
 * 
 */
public final class TBodyGetUserInfoResp extends JceStruct {
 
	/**
	 * 用户信息
	 */
	public Vector vecUserInfo = null;
 
	public TBodyGetUserInfoResp() {
	}
	
	public String className() {
		return "hall.TBodyGetUserInfoResp";
	}
 
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		vecUserInfo = new Vector();
		// A single TUserInfo serves as the element prototype; read returns the decoded list that
		// replaces it.
		TUserInfo temp0 = new TUserInfo();
		vecUserInfo.addElement(temp0);
		vecUserInfo = jceInputStream.read(vecUserInfo, 0, true);
	}
 
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		// Null cannot be written for the required tag, so encoding stops here.
		if (vecUserInfo == null) {
			throw new RuntimeException("require field is null");
		}
		jceOutputStream.write(vecUserInfo, 0);
	}
}
