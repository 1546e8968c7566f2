/*
 * Carries a client timestamp at JCE tag 0 for a grid report request.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 报格子请求
 * 
 */
public final class TBodyGridReq extends JceStruct {
 
	/**
	 * 客户端时间戳
	 */
	public int iTimeStamp;
 
	public TBodyGridReq() {
	}
	
	public String className() {
		return "hall.TBodyGridReq";
	}
 
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		// Tag 0 is marked required here, unlike TBodyGetStatDataReq and TBodyHonorInfoReq, where
		// the timestamp is optional.
		iTimeStamp = jceInputStream.read(iTimeStamp, 0, true);
	}
 
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		jceOutputStream.write(iTimeStamp, 0);
	}
}
