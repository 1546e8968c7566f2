/*
 * Decodes and encodes a result code and a count at tags 0 and 1, plus a map at tag 2 from Integer
 * keys to vectors of TUserItemInfo, all required on read.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.Shop;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public final class TQueryUserAllItemRsp extends JceStruct {

	public int iResult;

	public int iGameBeanCount;

	public Hashtable mapUserItemInfo = new Hashtable();

	public TQueryUserAllItemRsp() {
	}

	public String className() {
		return "Shop.TQueryUserAllItemRsp";
	}

	public boolean equals(Object o) {
		TQueryUserAllItemRsp r = (TQueryUserAllItemRsp) o;
		return JceUtil.equals(iResult, r.iResult)
				&& JceUtil.equals(iGameBeanCount, r.iGameBeanCount)
				&& JceUtil.equals(mapUserItemInfo, r.mapUserItemInfo);
	}

	public void readFrom(JceInputStream _is) throws IOException {
		iResult = _is.read(iResult, 0, true);
		iGameBeanCount = _is.read(iGameBeanCount, 1, true);
		mapUserItemInfo = new Hashtable();
		Integer key = new Integer(0);
		Vector vecValue = new Vector();
		TUserItemInfo jceObj = new TUserItemInfo();
		vecValue.addElement(jceObj);
		// The one-entry map (key 0 mapped to a one-element vector) is only a type template: it
		// tells the stream to decode keys as Integer and values as lists of TUserItemInfo. The
		// decoded map then replaces it.
		mapUserItemInfo.put(key, vecValue);
		mapUserItemInfo = _is
				.read(mapUserItemInfo, 2, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iResult, 0);
		_os.write(iGameBeanCount, 1);
		_os.write(mapUserItemInfo, 2);
	}

}
