/*
 * Holds one feed entry as a six-tag JCE struct: five required scalar and string fields at tags 0
 * to 4, then a required string map at tag 5. readFrom and writeTo walk the tags in the same order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 每条feed的具体数据
 */
public final class TFeedData extends JceStruct {


	/**
	 * 产生feed的用户ID
	 */
	public int iSrcUin;


	/**
	 * 产生feed的用户昵称
	 */
	public String sNickname = "";


	/**
	 * feed模板ID
 	 */
	public int iTemplateId;


	/**
	 * 本条Feed的类型
 	 */
	public int iFeedType;


	/**
	 * Feed发生时间
 	 */
	public int iFeedTime;


	/**
	 * feed中的具体字段, key为[TEMPLATE_KEY_XXXX], value为值
 	 */
	public Hashtable mapInfo;

	/**
	 * mapInfo starts as an empty map rather than null, so a fresh instance never hands writeTo a
	 * null map at tag 5.
	 */
	public TFeedData() {
		sNickname = "";
		mapInfo = new Hashtable();
	}

	public String className() {
		return "hall.TFeedData";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iSrcUin = jceInputStream.read(iSrcUin, 0, true);
		sNickname = jceInputStream.read(sNickname, 1, true);
		iTemplateId = jceInputStream.read(iTemplateId, 2, true);
		iFeedType = jceInputStream.read(iFeedType, 3, true);
		iFeedTime = jceInputStream.read(iFeedTime, 4, true);
        // The one sample entry tells the reader the key and value types to decode at tag 5, and
        // the map the read returns replaces this one.
        mapInfo = new Hashtable();
        mapInfo.put("", "");
        mapInfo = jceInputStream.read(mapInfo, 5, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iSrcUin,0);
		_os.write(sNickname,1);
		_os.write(iTemplateId,2);
		_os.write(iFeedType,3);
		_os.write(iFeedTime,4);
		_os.write(mapInfo,5);
	}

}
