/*
 * Holds one user's feed list as a JCE struct: three required scalars at tags 0 to 2 and a required
 * vector of TFeedData at tag 3, read and written in tag order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 某用户/好友的所有feed类型的信息
 */
public final class TFeedInfo extends JceStruct {


	/**
	 * 拥有feed的QQ号
	 */
	public int iUin;


	/**
	 * 时间线还是某个数据类型
 	 */
	public short nUserFeedType;


	/**
	 * 时间线总数
	 */
	public int iTotal;


	/**
	 * 全部feed列表
	 */
	public Vector vecFeedData;

	/**
	 * The vector starts null, so writeTo throws on a new instance until vecFeedData is assigned.
	 */
	public TFeedInfo() {
		vecFeedData = null;
	}

	public String className() {
		return "hall.TFeedInfo";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iUin = jceInputStream.read(iUin, 0, true);
		nUserFeedType = jceInputStream.read(nUserFeedType, 1, true);
		iTotal = jceInputStream.read(iTotal, 2, true);
		// The single empty TFeedData is only the element template that tells the reader what to
		// decode at tag 3; the vector the read returns replaces this one.
		vecFeedData = new Vector();
		vecFeedData.addElement(new TFeedData());
		vecFeedData = jceInputStream.read(vecFeedData, 3, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iUin,0);
		_os.write(nUserFeedType,1);
		_os.write(iTotal,2);
		if (vecFeedData != null) {
			_os.write(vecFeedData,3);
		} else {
			throw new RuntimeException("require field is null");
		}
	}

}
