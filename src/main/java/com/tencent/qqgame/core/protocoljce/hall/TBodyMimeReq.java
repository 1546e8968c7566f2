/*
 * Wraps a list of TMimeReqData entries for a pass-through message request under JCE tag 0, which
 * is required when reading and writing.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 透传消息请求
 * 
 */
public final class TBodyMimeReq extends JceStruct {
 
	/**
	 * 请求包内容
	 */
	public Vector vecMimeReqData = null;
 
	public TBodyMimeReq() {
	}
	
	public String className() {
		return "hall.TBodyMimeReq";
	}
 
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		vecMimeReqData = new Vector();
		// One TMimeReqData gives the reader the element type; the returned list replaces the seed.
		TMimeReqData temp0 = new TMimeReqData();
		vecMimeReqData.addElement(temp0);
		vecMimeReqData = jceInputStream.read(vecMimeReqData, 0, true);
	}
 
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		// Null is rejected because tag 0 must be written.
		if (vecMimeReqData == null) {
			throw new RuntimeException("require field is null");
		}
		jceOutputStream.write(vecMimeReqData, 0);
	}
}
