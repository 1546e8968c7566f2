/*
 * Wraps the list of TMimeInfo entries in a pass-through message reply under JCE tag 0, which is
 * required in both directions.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 透传消息回应
 * 
 */
public final class TBodyMimeResp extends JceStruct {
 
	/**
	 * 透传消息
	 */
	public Vector vecMimeInfo = null;
 
	public TBodyMimeResp() {
	}
	
	public String className() {
		return "hall.TBodyMimeResp";
	}
 
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		vecMimeInfo = new Vector();
		// The single TMimeInfo is only a type prototype for decoding; the result of read replaces
		// the seed list.
		TMimeInfo temp0 = new TMimeInfo();
		vecMimeInfo.addElement(temp0);
		vecMimeInfo = jceInputStream.read(vecMimeInfo, 0, true);
	}
 
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		// Null cannot fill the required tag, so the write throws.
		if (vecMimeInfo == null) {
			throw new RuntimeException("require field is null");
		}
		jceOutputStream.write(vecMimeInfo, 0);
	}
}
