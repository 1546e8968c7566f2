/*
 * Wraps the list of TUserHonor records returned for an honor query under JCE tag 0, which is
 * required on both read and write.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 获取指定用户成就回应
 * 
 */
public final class TBodyGetUserHonorResp extends JceStruct {
 
	/**
	 * 用户成就
	 */
	public Vector vecUserHonor = null;
 
	public TBodyGetUserHonorResp() {
	}
	
	public String className() {
		return "hall.TBodyGetUserHonorResp";
	}
 
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		vecUserHonor = new Vector();
		// The one TUserHonor tells the reader how to decode each element; the result of read
		// replaces the seed list.
		TUserHonor temp0 = new TUserHonor();
		vecUserHonor.addElement(temp0);
		vecUserHonor = jceInputStream.read(vecUserHonor, 0, true);
	}
 
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		// A null list cannot be encoded as the required tag, so the write stops with an exception.
		if (vecUserHonor == null) {
			throw new RuntimeException("require field is null");
		}
		jceOutputStream.write(vecUserHonor, 0);
	}
}
