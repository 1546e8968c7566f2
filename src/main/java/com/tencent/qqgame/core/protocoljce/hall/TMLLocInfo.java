/*
 * Location record with a required grid index at tag 0 and a required address string at tag 1, read
 * and written in that order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 位置GPS信息
 */
public final class TMLLocInfo extends JceStruct {


	/**
	 * 网格索引
	 */
	public int iGridIndex;


	/**
	 * 地址
	 */
	public String sAddr;

	/**
	 * sAddr starts empty rather than null, and writeTo writes tag 1 with no null check.
	 */
	public TMLLocInfo() {
		sAddr = "";
	}

	public String className() {
		return "hall.TMLLocInfo";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iGridIndex = jceInputStream.read(iGridIndex, 0, true);
		sAddr = jceInputStream.read(sAddr, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iGridIndex,0);
		_os.write(sAddr,1);
	}

}
