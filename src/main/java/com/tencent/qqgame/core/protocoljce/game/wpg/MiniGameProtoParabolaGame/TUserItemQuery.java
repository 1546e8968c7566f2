/*
 * Wraps one int, iUin, as a single-field JCE message at tag 0, read as required and always
 * written.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TUserItemQuery extends JceStruct {

	/** qq号 */
	public int iUin;

	public TUserItemQuery() {
	}

	public String className() {
		return "MiniGameProtoParabolaGame.TUserItemQuery";
	}

	public boolean equals(Object o) {
		TUserItemQuery r = (TUserItemQuery) o;
		return JceUtil.equals(iUin, r.iUin);
	}

	public void readFrom(JceInputStream _is) throws IOException {
		// The field's own value is passed as the fallback, but because the tag is required, a
		// message lacking tag 0 is rejected rather than falling back.
		iUin = _is.read(iUin, 0, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iUin, 0);
	}

}
