/*
 * Decodes and encodes a result code, a time stamp, a list of TSaleItemCategory and a list of
 * TSaleItemInfo at tags 0 to 3, all required on read. writeTo throws a RuntimeException on a null
 * list, so callers must set both lists, even to empty ones, before encoding.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.Shop;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TQuerySaleItemRsp extends JceStruct {

	public int iResult;

	/** 客户端传给服务器，服务器用此判断是否更新此数据，服务器传给客户端，表示当前数据文件更新时间 */
	public int iTimeStamp;

	/** 商品分类列表 */
	public Vector vecCategory = null;

	/** 所有商品列表 */
	public Vector vecSaleItemInfo = null;

	public TQuerySaleItemRsp() {
	}

	public String className() {
		return "Shop.TQuerySaleItemRsp";
	}

	public boolean equals(Object o) {
		TQuerySaleItemRsp r = (TQuerySaleItemRsp) o;
		return JceUtil.equals(iResult, r.iResult)
				&& JceUtil.equals(iTimeStamp, r.iTimeStamp)
				&& JceUtil.equals(vecCategory, r.vecCategory)
				&& JceUtil.equals(vecSaleItemInfo, r.vecSaleItemInfo);
	}

	public void readFrom(JceInputStream _is) throws IOException {
		iResult = _is.read(iResult, 0, true);
		iTimeStamp = _is.read(iTimeStamp, 1, true);
		vecCategory = new Vector();
		TSaleItemCategory jceObj = new TSaleItemCategory();
		vecCategory.addElement(jceObj);
		// The category list is seeded with one blank TSaleItemCategory so that its elements decode
		// as that type; the stream's result replaces the seed.
		vecCategory = _is.read(vecCategory, 2, true);
		vecSaleItemInfo = new Vector();
		TSaleItemInfo jceObj0 = new TSaleItemInfo();
		vecSaleItemInfo.addElement(jceObj0);
		// Same pattern as above, with TSaleItemInfo as the element template for tag 3.
		vecSaleItemInfo = _is.read(vecSaleItemInfo, 3, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iResult, 0);
		_os.write(iTimeStamp, 1);
		if (null == vecCategory) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vecCategory, 2);
		if (null == vecSaleItemInfo) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vecSaleItemInfo, 3);
	}

}
