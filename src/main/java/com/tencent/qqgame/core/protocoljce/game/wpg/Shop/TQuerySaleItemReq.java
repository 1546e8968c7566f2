/*
 * Carries four int fields at tags 0 to 3 (iUin, iGameID, iUserType and iTimeStamp), all required
 * on read and read and written in the same tag order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.Shop;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TQuerySaleItemReq extends JceStruct {

	public int iUin;

	public int iGameID;

	public int iUserType;

	public int iTimeStamp;

	public TQuerySaleItemReq() {
	}

	public String className() {
		return "Shop.TQuerySaleItemReq";
	}

	public boolean equals(Object o) {
		TQuerySaleItemReq r = (TQuerySaleItemReq) o;
		return JceUtil.equals(iUin, r.iUin)
				&& JceUtil.equals(iGameID, r.iGameID)
				&& JceUtil.equals(iUserType, r.iUserType)
				&& JceUtil.equals(iTimeStamp, r.iTimeStamp);
	}

	/**
	 * Fields are read one after another, so a missing tag stops decoding after the earlier fields
	 * have already been overwritten.
	 */
	public void readFrom(JceInputStream _is) throws IOException {
		iUin = _is.read(iUin, 0, true);
		iGameID = _is.read(iGameID, 1, true);
		iUserType = _is.read(iUserType, 2, true);
		iTimeStamp = _is.read(iTimeStamp, 3, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iUin, 0);
		_os.write(iGameID, 1);
		_os.write(iUserType, 2);
		_os.write(iTimeStamp, 3);
	}

}
