/*
 * Builds the client's time-setting proposal: the header with CID_TIMERSET and length 20, then six
 * shorts. Base, per-step and last time each go minutes then seconds.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 象棋设置时间
 * 
 */
public class SendMyTimeSetCSMsg extends XqCSMsg {

	/** 应答消息长度 */
	private short nDataLen = -1;

	/** 应答消息命令id */
	private byte cCmdID = -1;

	/**
	 * These are kept as shorts because each is written with writeCShort, so callers pass casts
	 * such as (short) 10.
	 */
	private short time_min;
	private short time_sec;
	private short time_stepMin;
	private short time_stepSec;
	private short time_lastMin;
	private short time_lastSec;

	public SendMyTimeSetCSMsg(short time_min, short time_sec,
			short time_stepMin, short time_stepSec, short time_lastMin,
			short time_lastSec) {
		super();
		this.nDataLen = 20;
		this.cCmdID = XqConst.CID_TIMERSET;
		this.time_min = time_min;
		this.time_sec = time_sec;
		this.time_stepMin = time_stepMin;
		this.time_stepSec = time_stepSec;
		this.time_lastMin = time_lastMin;
		this.time_lastSec = time_lastSec;
	}

	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		this.makeplayMsgHead(writer, this.cCmdID, this.nDataLen);
		// This order matches the order in which RecTimeSCMsg and GetReadyByTimeSCMsg read their
		// six shorts, so reordering these writes would shift every value in those decoders.
		writer.writeCShort(this.time_min);
		writer.writeCShort(this.time_sec);
		writer.writeCShort(this.time_stepMin);
		writer.writeCShort(this.time_stepSec);
		writer.writeCShort(this.time_lastMin);
		writer.writeCShort(this.time_lastSec);
		return writer.toByteArray();
	}
}
