package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 玩家信息
 */
public final class TMLUserInfo extends JceStruct {


	/**
	 * QQ号
	 */
	public int iUin;


	/**
	 * 昵称
	 */
	public String sNickName;


	/**
	 * 性别,0:男,1:女
	 */
	public short nGender;


	/**
	 * 手机类型
	 */
	public String sMobileType;


	/**
	 * 每个Game的Score列表
	 */
	public Vector vecGameInfo;

	public TMLUserInfo() {
		sNickName = "";
		sMobileType = "";
		vecGameInfo = null;
	}

	public String className() {
		return "hall.TMLUserInfo";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iUin = jceInputStream.read(iUin, 0, true);
		sNickName = jceInputStream.read(sNickName, 1, true);
		nGender = jceInputStream.read(nGender, 2, false);
		sMobileType = jceInputStream.read(sMobileType, 3, false);
		// The single TMLGameInfo is the element template. Tag 4 is optional; when it is absent the
		// read hands back this template vector, which is dropped so that no phantom game remains.
		vecGameInfo = new Vector();
		vecGameInfo.addElement(new TMLGameInfo());
		Vector vecTemplate = vecGameInfo;
		vecGameInfo = jceInputStream.read(vecGameInfo, 4, false);
		if (vecGameInfo == vecTemplate) {
			vecGameInfo = null;
		}
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iUin,0);
		_os.write(sNickName,1);
		_os.write(nGender,2);
        if(sMobileType != null)
		    _os.write(sMobileType,3);
		// A null list is simply left out, because tag 4 is optional on the reading side.
		if (vecGameInfo != null) {
			_os.write(vecGameInfo,4);
		}
	}

}
