/*
 * Decodes the time settings fixed before a game starts. The body is six shorts, read in the same
 * order in which RecTimeSCMsg reads them and SendMyTimeSetCSMsg writes them.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 游戏前完成的时间设置
 * 
 */
public class GetReadyByTimeSCMsg extends GameSCMsg {

	/**
	 * These are minute and second pairs for base, per-step and last-phase time, in wire order.
	 * Each short widens to int and keeps its sign.
	 */
	public int time_min;
	public int time_sec;
	public int time_stepMin;
	public int time_stepSec;
	public int time_lastMin;
	public int time_lastSec;

	public GetReadyByTimeSCMsg() {
		super();
	}

	public GetReadyByTimeSCMsg(AbstractMsg msg) {
		this();
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg == null || !(msg instanceof GetReadyByTimeSCMsg))
			return;
	}

	public Object read(Object pReader) {
		BytesReader reader = (BytesReader) pReader;
		// Unlike GameBeginSCMsg, no bytes are skipped before the first short. An exception ends
		// reading and keeps the fields already set.
		try {
			time_min = reader.readShortC();
			time_sec = reader.readShortC();
			time_stepMin = reader.readShortC();
			time_stepSec = reader.readShortC();
			time_lastMin = reader.readShortC();
			time_lastSec = reader.readShortC();
		} catch (Exception ex) {
		}
		return this;
	}
}
