/*
 * Minimal friend record: a required iUin at tag 0 and an optional nickname at tag 1.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 好友基本信息
 */
public final class TFriendBaseInfo extends JceStruct {


	/**
	 * 好友UIN
	 */
	public int iUin;


	/**
	 * 好友名称
 	 */
	public String sNickName;

	public TFriendBaseInfo() {
		sNickName = "";
	}

	public String className() {
		return "hall.TFriendBaseInfo";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iUin = jceInputStream.read(iUin, 0, true);
		// When tag 1 is absent, sNickName keeps its prior value, which after construction is the
		// constructor's value.
		sNickName = jceInputStream.read(sNickName, 1, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iUin,0);
        // A null nickname is skipped rather than written, and readFrom accepts the missing tag
        // because it is optional.
        if(sNickName != null)
		    _os.write(sNickName,1);
	}

}
