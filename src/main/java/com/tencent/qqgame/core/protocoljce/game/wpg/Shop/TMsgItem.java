/*
 * Pairs a short message id at tag 0 with an opaque byte payload at tag 1, both required on read
 * and written in the same order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.Shop;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgItem extends JceStruct {

	/** 表示这个接口是这个类别的第几个接口 */
	public short sItemMsgID;

	/** 表示这个接口的参数 */
	public byte[] vecMsgData = new byte[0];

	public TMsgItem() {
	}

	public String className() {
		return "Shop.TMsgItem";
	}

	public boolean equals(Object o) {
		TMsgItem r = (TMsgItem) o;
		return JceUtil.equals(sItemMsgID, r.sItemMsgID)
				&& JceUtil.equals(vecMsgData, r.vecMsgData);
	}

	public void readFrom(JceInputStream _is) throws IOException {
		sItemMsgID = _is.read(sItemMsgID, 0, true);
		// The empty array tells the stream to decode tag 1 as a byte array, and the decoded bytes
		// replace it.
		vecMsgData = new byte[0];
		vecMsgData = _is.read(vecMsgData, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(sItemMsgID, 0);
		_os.write(vecMsgData, 1);
	}

}
