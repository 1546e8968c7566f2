/*
 * Holds a pet's training state: the index and state code are required at tags 0 and 1. Gained
 * experience and time left, at tags 2 and 3, are optional on read but are written on every encode.
 * Encoding and decoding follow the same tag order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TTrainingStateRsp extends JceStruct {

	/** 精灵坐标 */
	public int iPetIndex;

	/** 训练状态 */
	public int eStateType = 0;

	/** 增加经验 */
	public int iExpEarn;

	/** 剩余时间 */
	public int iLeftTime;

	public TTrainingStateRsp() {
	}

	public String className() {
		return "MiniGameProtoParabolaGame.TTrainingStateRsp";
	}

	public boolean equals(Object o) {
		TTrainingStateRsp r = (TTrainingStateRsp) o;
		return JceUtil.equals(iPetIndex, r.iPetIndex)
				&& JceUtil.equals(eStateType, r.eStateType)
				&& JceUtil.equals(iExpEarn, r.iExpEarn)
				&& JceUtil.equals(iLeftTime, r.iLeftTime);
	}

	public void readFrom(JceInputStream _is) throws IOException {
		iPetIndex = _is.read(iPetIndex, 0, true);
		eStateType = 0;
		eStateType = _is.read(eStateType, 1, true);
		// With the false flag, a missing tag 2 or 3 leaves the field at its prior value, because
		// that value is passed in as the fallback. A reused instance therefore keeps its old
		// numbers when the sender leaves them out.
		iExpEarn = _is.read(iExpEarn, 2, false);
		iLeftTime = _is.read(iLeftTime, 3, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iPetIndex, 0);
		_os.write(eStateType, 1);
		_os.write(iExpEarn, 2);
		_os.write(iLeftTime, 3);
	}

}
