/*
 * Describes one category: its id, a parent id and a name string at tags 0 to 2, all required on
 * read and written in the same order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.Shop;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TSaleItemCategory extends JceStruct {

	public int iCategoryID;

	public int iParentCategoryID;

	/** 分类名称 */
	public String strCategoryName = "";

	public TSaleItemCategory() {
	}

	public String className() {
		return "Shop.TSaleItemCategory";
	}

	public boolean equals(Object o) {
		TSaleItemCategory r = (TSaleItemCategory) o;
		return JceUtil.equals(iCategoryID, r.iCategoryID)
				&& JceUtil.equals(iParentCategoryID, r.iParentCategoryID)
				&& JceUtil.equals(strCategoryName, r.strCategoryName);
	}

	/**
	 * Fields are read in tag order 0, 1, 2, so a missing tag stops decoding with the earlier
	 * fields already replaced.
	 */
	public void readFrom(JceInputStream _is) throws IOException {
		iCategoryID = _is.read(iCategoryID, 0, true);
		iParentCategoryID = _is.read(iParentCategoryID, 1, true);
		strCategoryName = _is.read(strCategoryName, 2, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iCategoryID, 0);
		_os.write(iParentCategoryID, 1);
		_os.write(strCategoryName, 2);
	}

}
