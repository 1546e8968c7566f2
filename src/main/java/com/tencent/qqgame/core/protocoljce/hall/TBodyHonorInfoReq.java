/*
 * Carries one optional timestamp at JCE tag 0 for a request for the full honor list.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 获取所有成就列表
 * 
 */
public final class TBodyHonorInfoReq extends JceStruct {

	/**
	 * 时间戳
	 */
	public int iTimestamp;

	public TBodyHonorInfoReq() {
		 
	}
	
	public String className() {
		return "hall.TBodyHonorInfoReq";
	}
	
	public void readFrom( JceInputStream jceInputStream)
			throws IOException {
		// The current value is passed as the default, so an absent tag leaves 0 on a fresh object.
		iTimestamp = jceInputStream.read(iTimestamp, 0, false);
	}
	
	public void writeTo( JceOutputStream jceOutputStream) throws IOException {
		jceOutputStream.write(iTimestamp, 0);
	}

}
