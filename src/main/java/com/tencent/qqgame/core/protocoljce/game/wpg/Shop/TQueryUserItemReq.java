/*
 * Carries two required ints, iUin at tag 0 and iGameID at tag 1, and writes them back in the same
 * order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.Shop;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TQueryUserItemReq extends JceStruct {

	public int iUin;

	public int iGameID;

	public TQueryUserItemReq() {
	}

	public String className() {
		return "Shop.TQueryUserItemReq";
	}

	public boolean equals(Object o) {
		TQueryUserItemReq r = (TQueryUserItemReq) o;
		return JceUtil.equals(iUin, r.iUin)
				&& JceUtil.equals(iGameID, r.iGameID);
	}

	public void readFrom(JceInputStream _is) throws IOException {
		iUin = _is.read(iUin, 0, true);
		// If tag 1 is absent, decoding fails after iUin has already been overwritten from tag 0.
		iGameID = _is.read(iGameID, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iUin, 0);
		_os.write(iGameID, 1);
	}

}
