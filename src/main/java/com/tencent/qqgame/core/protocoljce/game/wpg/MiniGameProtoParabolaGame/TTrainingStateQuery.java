/*
 * Carries one int, iPetIndex, as the only field of a JCE message at tag 0; readFrom and writeTo
 * both use that tag.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TTrainingStateQuery extends JceStruct {

	/** 精灵坐标 */
	public int iPetIndex;

	public TTrainingStateQuery() {
	}

	public String className() {
		return "MiniGameProtoParabolaGame.TTrainingStateQuery";
	}

	public boolean equals(Object o) {
		TTrainingStateQuery r = (TTrainingStateQuery) o;
		return JceUtil.equals(iPetIndex, r.iPetIndex);
	}

	public void readFrom(JceInputStream _is) throws IOException {
		// The true flag makes tag 0 mandatory, so a message without it fails to decode instead of
		// keeping the field's old value.
		iPetIndex = _is.read(iPetIndex, 0, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iPetIndex, 0);
	}

}
