/*
 * Wraps a single required int, iUin, at tag 0; readFrom and writeTo use only that tag.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.Shop;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TQueryUserAllItemReq extends JceStruct {

	public int iUin;

	public TQueryUserAllItemReq() {
	}

	public String className() {
		return "Shop.TQueryUserAllItemReq";
	}

	public boolean equals(Object o) {
		TQueryUserAllItemReq r = (TQueryUserAllItemReq) o;
		return JceUtil.equals(iUin, r.iUin);
	}

	public void readFrom(JceInputStream _is) throws IOException {
		// Because the tag is required, decoding a message without tag 0 fails instead of keeping
		// the previous value.
		iUin = _is.read(iUin, 0, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iUin, 0);
	}

}
