/*
 * Decodes the opponent's proposed time settings; XqSCMsg builds it for SID_TIMERSET. The body is
 * six shorts with no leading skip, in the same order SendMyTimeSetCSMsg writes them, so both
 * classes must keep this field order.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 象棋收到别人设置时间消息
 * 
 */
public class RecTimeSCMsg extends GameSCMsg {

	/**基本时间*/
	public int time_min;
	/**
	 * Every pair, including the two below, goes minutes first and seconds second, each widened
	 * from a short.
	 */
	public int time_sec;
	
	/**步时*/
	public int time_stepMin;
	public int time_stepSec;
	
	/**读秒时间*/
	public int time_lastMin;
	public int time_lastSec;

	public RecTimeSCMsg() {
		super();
	}

	public RecTimeSCMsg(AbstractMsg msg) {
		this();
		copyFrom(msg);
	}
	
	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg==null || !(msg instanceof RecTimeSCMsg))return;
	}
	
	public Object read(Object pReader) {
		BytesReader reader = (BytesReader) pReader;
		try {
			// 读缓冲区中的内容，构造msg属性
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
