/*
 * Holds the full list of THonorInfo records and a timestamp at JCE tags 0 and 1. The list is
 * required in both directions, and the timestamp is optional on read.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 所有成就信息
 * 
 */
public final class TBodyHonorInfoResp extends JceStruct {

	/**
	 * 成就信息
	 */
	public Vector vecHonorInfo = null;

	/**
	 * 时间戳
	 */
	public int iTimestamp;

	public TBodyHonorInfoResp() {
		 
	}
	
	public String className() {
		return "hall.TBodyHonorInfoResp";
	}
	
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		vecHonorInfo = new Vector();
		THonorInfo temp0 = new THonorInfo();
		// A single THonorInfo acts as the element prototype, and the result of read replaces this
		// seed.
		vecHonorInfo.addElement(temp0);
		vecHonorInfo = jceInputStream.read(vecHonorInfo, 0, true);
		iTimestamp = jceInputStream.read(iTimestamp, 1, false);
	}

		 
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		// Without a list the required tag 0 cannot be written, so the write fails early.
		if (vecHonorInfo == null) {
			throw new RuntimeException("require field is null");
		}
		jceOutputStream.write(vecHonorInfo, 0);
		jceOutputStream.write(iTimestamp, 1);
	}

}
