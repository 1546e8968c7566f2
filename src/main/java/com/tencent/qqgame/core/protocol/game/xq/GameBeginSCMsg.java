/*
 * Decodes the game-start message. After the header state is copied from the generic message, read
 * skips four body bytes and takes the starting seat from the next int.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 象棋开始游戏消息
 * 
 */
public class GameBeginSCMsg extends GameSCMsg {

	/**开始玩家座位号*/
	public byte startSeat;

	public GameBeginSCMsg() {
		super();
	}

	public GameBeginSCMsg(AbstractMsg msg) {
		this();
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg==null || !(msg instanceof GameBeginSCMsg))return;
	}

	public Object read(Object pReader) {
		BytesReader reader = (BytesReader) pReader;
		try {
			reader.skip(4);
			// The int is narrowed to its low byte, so 1 stays 1 but 300 would become 44. A failed
			// read leaves startSeat unchanged.
			startSeat = (byte) reader.readIntC();
		}catch (Exception ex) {
		}
		return this;
	}
}
