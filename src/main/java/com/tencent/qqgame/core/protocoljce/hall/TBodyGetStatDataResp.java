/*
 * Holds a list of game statistics records and a timestamp, decoding and encoding them under JCE
 * tags 0 and 1.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * The list at tag 0 is required in both directions, while the timestamp is optional on read.
 */
public final class TBodyGetStatDataResp extends JceStruct {

	/**
	 * 用户统计数据
	 */
	public Vector vecGameStatData = null;

	/**
	 * 时间戳
	 */
	public int iTimestamp;

	public TBodyGetStatDataResp() {
	}

	public String className() {
		return "hall.TBodyGetStatDataResp";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		vecGameStatData = new Vector();
		// One TGameStatData acts as the element prototype; the list returned by read replaces the
		// seed.
		TGameStatData temp0 = new TGameStatData();
		vecGameStatData.addElement(temp0);
		vecGameStatData = jceInputStream
				.read(vecGameStatData, 0, true);
		iTimestamp = jceInputStream.read(iTimestamp, 1, false);
	}

	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		if (vecGameStatData == null) {
			throw new RuntimeException("require field is null");
		}
		jceOutputStream.write(vecGameStatData, 0);
		jceOutputStream.write(iTimestamp, 1);
	}
}
