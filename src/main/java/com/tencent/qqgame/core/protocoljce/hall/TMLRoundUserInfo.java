/*
 * Wraps a TMLUserInfo at tag 0, a distance at tag 1 and a TMLLocInfo at tag 2. Only tag 0 is
 * required.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 单个用户的信息
 */
public final class TMLRoundUserInfo extends JceStruct {


	/**
	 * 用户基本信息
	 */
	public TMLUserInfo stUserInfo;


	/**
	 * 与当前用户的距离
	 */
	public int iDistance;


	/**
	 * 地理位置信息
	 */
	public TMLLocInfo stLocInfo;

	public TMLRoundUserInfo() {
		stUserInfo = new TMLUserInfo();
		stLocInfo = new TMLLocInfo();
	}

	public String className() {
		return "hall.TMLRoundUserInfo";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		// Each nested struct gets a fresh instance before its read, so values from an earlier read
		// are never passed in as the starting object.
		stUserInfo = new TMLUserInfo();
		stUserInfo = jceInputStream.read(stUserInfo, 0, true);
		iDistance = jceInputStream.read(iDistance, 1, false);
		// Tag 2 is optional. When it is absent, the read hands back this fresh empty TMLLocInfo,
		// so stLocInfo is not null and writeTo still writes tag 2.
		stLocInfo = new TMLLocInfo();
		stLocInfo = jceInputStream.read(stLocInfo, 2, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(stUserInfo,0);
		_os.write(iDistance,1);
        if(stLocInfo != null)
		    _os.write(stLocInfo,2);
	}

}
