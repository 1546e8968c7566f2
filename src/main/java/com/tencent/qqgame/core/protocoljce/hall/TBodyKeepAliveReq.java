/*
 * Wraps a heartbeat's list of TOnlineGameInfo entries under JCE tag 0, which must be present both
 * when decoding and when encoding.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 心跳包请求
 * 
 */
public final class TBodyKeepAliveReq extends JceStruct {
 
	/**
	 * 游戏在线信息
	 */
	public Vector vecGameInfo = null;
 
	public TBodyKeepAliveReq() {
	}
	
	public String className() {
		return "hall.TBodyKeepAliveReq";
	}
 
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		vecGameInfo = new Vector();
		// The one TOnlineGameInfo tells the reader the element type; the returned list replaces
		// this seed.
		TOnlineGameInfo temp0 = new TOnlineGameInfo();
		vecGameInfo.addElement(temp0);
		vecGameInfo = jceInputStream.read(vecGameInfo, 0, true);
	}
 
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		// Null is rejected because tag 0 is required.
		if (vecGameInfo == null) {
			throw new RuntimeException("require field is null");
		}
		jceOutputStream.write(vecGameInfo, 0);
	}
}
