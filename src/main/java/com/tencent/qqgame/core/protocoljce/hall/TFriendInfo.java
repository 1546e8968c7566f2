/*
 * Full friend record as a nine-tag JCE struct: tags 0 to 2 are required and tags 3 to 8 are
 * optional. Both methods walk the tags in the same order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 好友信息
 */
public final class TFriendInfo extends JceStruct {


	/**
	 * 好友UIN
	 */
	public int iUin;


	/**
	 * 客户端特征值，目前保留
 	 */
	public int iClientFeature;


	/**
	 * 特征
 	 */
	public int iExtFlag;


	/**
	 * 在玩游戏ID
 	 */
	public int iPlayingGameId;


	/**
	 * 扩展信息
 	 */
	public String sExtInfo;


	/**
	 * 昵称
 	 */
	public String sNickName;


	/**
	 * 大字级别
 	 */
	public short nMgUserLevel;


	/**
	 * 会员值
 	 */
	public int iMgUserValue;

	/**
	 * 头像url地址
	 */
	public String sFace;

	/**
	 * The three strings start non-null, so a fresh instance passes every null check in writeTo and
	 * writes all nine tags.
	 */
	public TFriendInfo() {
		sExtInfo = "";
		sNickName = "";
		sFace="";
	}

	public String className() {
		return "hall.TFriendInfo";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iUin = jceInputStream.read(iUin, 0, true);
		iClientFeature = jceInputStream.read(iClientFeature, 1, true);
		iExtFlag = jceInputStream.read(iExtFlag, 2, true);
		// From here on every tag is optional. An absent tag leaves its field at its current value,
		// so reusing an instance can carry old values into a new read.
		iPlayingGameId = jceInputStream.read(iPlayingGameId, 3, false);
		sExtInfo = jceInputStream.read(sExtInfo, 4, false);
		sNickName = jceInputStream.read(sNickName, 5, false);
		nMgUserLevel = jceInputStream.read(nMgUserLevel, 6, false);
		iMgUserValue = jceInputStream.read(iMgUserValue, 7, false);
		sFace = jceInputStream.read(sFace, 8, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iUin,0);
		_os.write(iClientFeature,1);
		_os.write(iExtFlag,2);
		_os.write(iPlayingGameId,3);
        // Only the string fields are guarded against null; the int and short fields always have a
        // value to write.
        if(sExtInfo != null)
		    _os.write(sExtInfo,4);
        if(sNickName != null)
		    _os.write(sNickName,5);
        _os.write(nMgUserLevel,6);
        _os.write(iMgUserValue,7);
        if(sFace != null)
            _os.write(sFace,8);
	}

}
