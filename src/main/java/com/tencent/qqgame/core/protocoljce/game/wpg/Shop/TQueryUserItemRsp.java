/*
 * Decodes and encodes a result code, a count and a list of TUserItemInfo at tags 0, 1 and 2, each
 * required on read.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.Shop;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TQueryUserItemRsp extends JceStruct {

	public int iResult;

	public int iGameBeanCount;

	public Vector vecUserItemInfo = null;

	public TQueryUserItemRsp() {
	}

	public String className() {
		return "Shop.TQueryUserItemRsp";
	}

	public boolean equals(Object o) {
		TQueryUserItemRsp r = (TQueryUserItemRsp) o;
		return JceUtil.equals(iResult, r.iResult)
				&& JceUtil.equals(iGameBeanCount, r.iGameBeanCount)
				&& JceUtil.equals(vecUserItemInfo, r.vecUserItemInfo);
	}

	public void readFrom(JceInputStream _is) throws IOException {
		iResult = _is.read(iResult, 0, true);
		iGameBeanCount = _is.read(iGameBeanCount, 1, true);
		vecUserItemInfo = new Vector();
		TUserItemInfo jceObj = new TUserItemInfo();
		vecUserItemInfo.addElement(jceObj);
		// The seeded blank TUserItemInfo tells the stream the element type, and the decoded list
		// replaces it.
		vecUserItemInfo = _is.read(vecUserItemInfo, 2, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iResult, 0);
		_os.write(iGameBeanCount, 1);
		// The list field starts as null, so writeTo throws unless readFrom has run or a caller has
		// assigned a Vector.
		if (null == vecUserItemInfo) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vecUserItemInfo, 2);
	}

}
