/*
 * Describes a feed fetch as four required JCE tags: user, feed type, start index and record count,
 * read and written in tag order 0 to 3.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 用于拉取feed的用户信息
 */
public final class TFeedUserInfo extends JceStruct {


	/**
	 * 拉取feed的QQ号
	 */
	public int iUin;


	/**
	 * 拉取时间线还是某个数据类型, 从0开始
 	 */
	public short nUserFeedType;


	/**
	 * 起始记录的下标, 从0开始
	 */
	public int iIndex;


	/**
	 * 记录总数
	 */
	public int iCount;

	public TFeedUserInfo() {
	}

	public String className() {
		return "hall.TFeedUserInfo";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iUin = jceInputStream.read(iUin, 0, true);
		nUserFeedType = jceInputStream.read(nUserFeedType, 1, true);
		// Per the field comments, iIndex and iCount select a window counted from 0; for example
		// index 20 with count 10 covers records 20 to 29.
		iIndex = jceInputStream.read(iIndex, 2, true);
		iCount = jceInputStream.read(iCount, 3, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iUin,0);
		_os.write(nUserFeedType,1);
		_os.write(iIndex,2);
		_os.write(iCount,3);
	}

}
