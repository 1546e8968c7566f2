/*
 * Describes one module entry: ids and a parent id, name and type, download and intro URLs, order,
 * game name, version and member ranges, image and size data, update type and flags, and a vector
 * of TMimeInfo entries. Further optional fields follow, ending in a vector of integer topic ids.
 * readFrom decodes tags 0 to 28 in order and writeTo encodes the same tags, so a field's tag must
 * match in both. Tags 0 to 19 are required on read and tags 20 to 28 are optional.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * @description 模块信息
 */
public final class TUnitInfo extends JceStruct {

	public int iUnitId;
	public int iParentId;
	public String sUnitName;
	public short nUnitType;
	public String sUnitDownUrl;
	public String sUnitIntroUrl;
	public int iUnitOrder;
	public int iGameId;
	public String sGameName;
	public int iMinVersion;
	public int iMaxVersion;
	public int iMinMember;
	public int iMaxMember;
	public String sImageUrl;
	public int iGameSize;
	public short nGameType;
	public String sFeedBackUrl;
	public short nUpdateType;
	public int iExtFlag;
	public Vector vecMimeInfo;
	public int iRecommendOrder;
	public String sUpgradeMsg;
	public String sMatchScreen;
	public String sLabel;
	public int iCpId;
	public String sTitleImgUrl;
	public String sPreviewImgUrl;
	public int iVisibleFlag;
	public Vector vecTopicList;

	/**
	 * Strings start empty and both vectors start null. On a fresh instance, writeTo throws at tag
	 * 19 until vecMimeInfo is set, while a null vecTopicList is simply skipped.
	 */
	public TUnitInfo() {
		sUnitName = "";
		sUnitDownUrl = "";
		sUnitIntroUrl = "";
		sGameName = "";
		sImageUrl = "";
		sFeedBackUrl = "";
		vecMimeInfo = null;
		sUpgradeMsg = "";
		sMatchScreen = "";
		sLabel = "";
		sTitleImgUrl = "";
		sPreviewImgUrl = "";
		vecTopicList = null;
	}

	public String className() {
		return "hall.TUnitInfo";
	}


	public void readFrom(JceInputStream jceinputstream)
			throws IOException {
		iUnitId = jceinputstream.read(iUnitId, 0, true);
		iParentId = jceinputstream.read(iParentId, 1, true);
		sUnitName = jceinputstream.read(sUnitName, 2, true);
		nUnitType = jceinputstream.read(nUnitType, 3, true);
		sUnitDownUrl = jceinputstream.read(sUnitDownUrl, 4, true);
		sUnitIntroUrl = jceinputstream.read(sUnitIntroUrl, 5, true);
		iUnitOrder = jceinputstream.read(iUnitOrder, 6, true);
		iGameId = jceinputstream.read(iGameId, 7, true);
		sGameName = jceinputstream.read(sGameName, 8, true);
		iMinVersion = jceinputstream.read(iMinVersion, 9, true);
		iMaxVersion = jceinputstream.read(iMaxVersion, 10, true);
		iMinMember = jceinputstream.read(iMinMember, 11, true);
		iMaxMember = jceinputstream.read(iMaxMember, 12, true);
		sImageUrl = jceinputstream.read(sImageUrl, 13, true);
		iGameSize = jceinputstream.read(iGameSize, 14, true);
		nGameType = jceinputstream.read(nGameType, 15, true);
		sFeedBackUrl = jceinputstream.read(sFeedBackUrl, 16, true);
		nUpdateType = jceinputstream.read(nUpdateType, 17, true);
		iExtFlag = jceinputstream.read(iExtFlag, 18, true);
		// The single TMimeInfo tells the decoder the element type for tag 19; the vector read from
		// the stream replaces this placeholder.
		vecMimeInfo = new Vector();
		TMimeInfo tmimeinfo = new TMimeInfo();
		vecMimeInfo.addElement(tmimeinfo);
		vecMimeInfo = jceinputstream.read(vecMimeInfo, 19, true);
		// From tag 20 on, reads pass false, so these tags may be missing from the payload without
		// failing the decode.
		iRecommendOrder = jceinputstream.read(iRecommendOrder, 20, false);
		sUpgradeMsg = jceinputstream.read(sUpgradeMsg, 21, false);
		sMatchScreen = jceinputstream.read(sMatchScreen, 22, false);
		sLabel = jceinputstream.read(sLabel, 23, false);
		iCpId = jceinputstream.read(iCpId, 24, false);
		sTitleImgUrl = jceinputstream.read(sTitleImgUrl, 25, false);
		sPreviewImgUrl = jceinputstream.read(sPreviewImgUrl, 26, false);
		iVisibleFlag = jceinputstream.read(iVisibleFlag, 27, false);
		// Likewise, Integer 0 sets the element type for the optional tag 28 vector before the read
		// replaces it.
		vecTopicList = new Vector();
		Integer integer = new Integer(0);
		vecTopicList.addElement(integer);
		vecTopicList = jceinputstream.read(vecTopicList, 28, false);
	}


	public void writeTo(JceOutputStream jceoutputstream)
			throws IOException {
		jceoutputstream.write(iUnitId, 0);
		jceoutputstream.write(iParentId, 1);
		jceoutputstream.write(sUnitName, 2);
		jceoutputstream.write(nUnitType, 3);
		jceoutputstream.write(sUnitDownUrl, 4);
		jceoutputstream.write(sUnitIntroUrl, 5);
		jceoutputstream.write(iUnitOrder, 6);
		jceoutputstream.write(iGameId, 7);
		jceoutputstream.write(sGameName, 8);
		jceoutputstream.write(iMinVersion, 9);
		jceoutputstream.write(iMaxVersion, 10);
		jceoutputstream.write(iMinMember, 11);
		jceoutputstream.write(iMaxMember, 12);
		jceoutputstream.write(sImageUrl, 13);
		jceoutputstream.write(iGameSize, 14);
		jceoutputstream.write(nGameType, 15);
		jceoutputstream.write(sFeedBackUrl, 16);
		jceoutputstream.write(nUpdateType, 17);
		jceoutputstream.write(iExtFlag, 18);
		// This null check runs after tags 0 to 18 are written, so the RuntimeException leaves a
		// partly written stream behind.
		if (vecMimeInfo == null)
			throw new RuntimeException("require field is null");
		jceoutputstream.write(vecMimeInfo, 19);
		// Optional int fields are written every time; only the optional strings and vecTopicList
		// are skipped when null.
		jceoutputstream.write(iRecommendOrder, 20);
		if (sUpgradeMsg != null)
			jceoutputstream.write(sUpgradeMsg, 21);
		if (sMatchScreen != null)
			jceoutputstream.write(sMatchScreen, 22);
		if (sLabel != null)
			jceoutputstream.write(sLabel, 23);
		jceoutputstream.write(iCpId, 24);
		if (sTitleImgUrl != null)
			jceoutputstream.write(sTitleImgUrl, 25);
		if (sPreviewImgUrl != null)
			jceoutputstream.write(sPreviewImgUrl, 26);
		jceoutputstream.write(iVisibleFlag, 27);
		if (vecTopicList != null)
			jceoutputstream.write(vecTopicList, 28);
	}

}
