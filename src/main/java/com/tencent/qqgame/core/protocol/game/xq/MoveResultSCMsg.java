/*
 * Decodes a move result. XqSCMsg fills chair from the header seat, then read skips four bytes and
 * takes the destination column, row and piece as three single bytes.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 象棋移动棋子结果消息
 * 
 */
public class MoveResultSCMsg extends GameSCMsg {
	
	/**座位号*/
	public byte chair;
	
	/**X坐标*/
	public byte xTo = 0;
	
	/**Y坐标*/
	public byte yTo = 0;
	
	/**移动的棋子*/
	public byte chess = 0;
	
	public MoveResultSCMsg() {
		super();
	}

	public MoveResultSCMsg(AbstractMsg msg) {
		this();
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg == null || !(msg instanceof MoveResultSCMsg))
			return;
	}

	public Object read(Object pReader) {
		BytesReader reader = (BytesReader) pReader;
		try {
			// The body carries no starting square, only where the piece landed and which piece it
			// was. A failed read leaves the remaining coordinates at 0 on a new message.
			reader.skip(4);
			// 读缓冲区中的内容，构造msg属性
			xTo = reader.readByte();
			yTo = reader.readByte();
			chess = reader.readByte();
		} catch (Exception ex) {
		}
		return this;
	}

}
