/*
 * Decodes a clock update: read takes nine ints in a row, six into total and then time, time_step
 * and time_last.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 更新用户游戏时间
 * 
 */
public class UpdateTimeSetSCMsg extends GameSCMsg {

	/**
	 * Stored as long but filled from ints, so each entry stays within int range and keeps its
	 * sign.
	 */
	public long[] total = new long[6];
	public int time;
	public int time_step;
	public int time_last;

	public UpdateTimeSetSCMsg() {
		super();
	}

	public UpdateTimeSetSCMsg(AbstractMsg msg) {
		this();
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg == null || !(msg instanceof UpdateTimeSetSCMsg))
			return;
	}

	public Object read(Object pReader) {
		BytesReader reader = (BytesReader) pReader;
		try {
			// No header bytes are skipped here. A failure midway leaves the later entries at zero
			// on a new message.
			for (int i = 0; i < 6; i++) {
				total[i] = reader.readIntC();
			}
			time = reader.readIntC();
			time_step = reader.readIntC();
			time_last = reader.readIntC();
		} catch (Exception ex) {
		}
		return this;
	}
}
