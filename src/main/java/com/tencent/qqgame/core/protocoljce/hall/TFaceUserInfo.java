/*
 * Two-tag JCE record for one user: a required iUin at tag 0 and an optional timestamp at tag 1,
 * read and written in that same tag order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 请求换脸时，房间内用户列表中用于标识需要获取换脸信息提示的用户
 */
public final class TFaceUserInfo extends JceStruct {


	/**
	 * User ID
	 */
	public int iUin;


	/**
	 * 时间戳，0代表服务器维护的最后一次时间
 	 */
	public int iTimestamp;

	public TFaceUserInfo() {
	}

	public String className() {
		return "hall.TFaceUserInfo";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iUin = jceInputStream.read(iUin, 0, true);
		// Tag 1 is optional, so when the stream lacks it iTimestamp keeps the value it held before
		// the read.
		iTimestamp = jceInputStream.read(iTimestamp, 1, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iUin,0);
		_os.write(iTimestamp,1);
	}

}
