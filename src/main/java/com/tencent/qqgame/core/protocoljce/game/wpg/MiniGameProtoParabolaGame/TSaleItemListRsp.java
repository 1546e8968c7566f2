/*
 * Decodes and encodes a Parabola game list response in JCE form: a type code at tag 0 and a list
 * of TParabolaSaleItemInfo at tag 1, both required on read. readFrom and writeTo use the same tags
 * in the same order so that both sides agree on the layout.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TSaleItemListRsp extends JceStruct {

	/** 出售品种类型 */
	public int eRspType = 0;

	/** 品种信息 */
	public Vector vecSaleItemInfo = null;

	public TSaleItemListRsp() {
	}

	public String className() {
		return "MiniGameProtoParabolaGame.TSaleItemListRsp";
	}

	public boolean equals(Object o) {
		TSaleItemListRsp r = (TSaleItemListRsp) o;
		return JceUtil.equals(eRspType, r.eRspType)
				&& JceUtil.equals(vecSaleItemInfo, r.vecSaleItemInfo);
	}

	public void readFrom(JceInputStream _is) throws IOException {
		eRspType = 0;
		eRspType = _is.read(eRspType, 0, true);
		vecSaleItemInfo = new Vector();
		TParabolaSaleItemInfo jceObj = new TParabolaSaleItemInfo();
		vecSaleItemInfo.addElement(jceObj);
		// The single blank element added above only tells the stream to decode list items as
		// TParabolaSaleItemInfo; the list read from tag 1 replaces this seeded list.
		vecSaleItemInfo = _is.read(vecSaleItemInfo, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(eRspType, 0);
		if (null == vecSaleItemInfo) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vecSaleItemInfo, 1);
	}

}
