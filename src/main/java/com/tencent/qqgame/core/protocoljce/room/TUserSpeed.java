package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

/**
 * One player's result in a speed test push (TMsgPushSpeedTest): the uin at tag 0 and the measured
 * speed at tag 1, both required on read.
 */
public final class TUserSpeed extends JceStruct {

	public int iUin;

	public int iSpeed;

	public TUserSpeed() {
	}

	public String className() {
		return "MiniGameClientProto.TUserSpeed";
	}

	public boolean equals(Object o) {
		TUserSpeed tmp = (TUserSpeed) o;

		return (JceUtil.equals(this.iUin, tmp.iUin))
				&& (JceUtil.equals(this.iSpeed, tmp.iSpeed));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		iUin = _is.read(iUin, 0, true);
		iSpeed = _is.read(iSpeed, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iUin, 0);
		_os.write(iSpeed, 1);
	}
}
