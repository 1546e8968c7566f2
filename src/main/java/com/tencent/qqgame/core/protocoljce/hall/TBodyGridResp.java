/*
 * Holds a grid update reply: a timestamp at tag 0, a flag at tag 1 choosing a full refill or an
 * incremental update, and the list of changed grid units at tag 2. All three are required on read,
 * and writeTo writes them in the same tag order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 报格子应答
 * 
 */
public final class TBodyGridResp extends JceStruct {
 
	/**
	 * 时间戳
	 */
	public int iTimeStamp;
 
	/**
	 * true从空扫描  false增量更新
	 */
	public boolean bClearAll = true;
 
	/**
	 * 更新的格子列表
	 */
	public Vector vecGridInfo = null;
 
	public TBodyGridResp() {
	}
	
	public String className() {
		return "hall.TBodyGridResp";
	}
 
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iTimeStamp = jceInputStream.read(iTimeStamp, 0, true);
		bClearAll = jceInputStream.read(bClearAll, 1, true);
		vecGridInfo = new Vector();
		// The TUnitInfo seed gives the element type; the decoded list replaces it.
		TUnitInfo temp0 = new TUnitInfo();
		vecGridInfo.addElement(temp0);
		vecGridInfo = jceInputStream.read(vecGridInfo, 2, true);
	}
 
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		jceOutputStream.write(iTimeStamp, 0);
		jceOutputStream.write(bClearAll, 1);
		if (vecGridInfo == null) {
			throw new RuntimeException("require field is null");
		}
		jceOutputStream.write(vecGridInfo, 2);
	}
}
