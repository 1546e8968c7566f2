/*
 * Decodes the server's doubling notice into a flag and the next speaker's seat, returning null if
 * either read throws.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * <p>
 * Title: DoubleSCMsg
 * </p>
 * <p>
 * Description: 要求加倍回应消息
 * </p>
 */
public class DoubleSCMsg extends GameSCMsg {
	public boolean isDouble = false;
	public byte talkWho = -1;
	
	public DoubleSCMsg() {
	}
	
	public DoubleSCMsg(AbstractMsg formerMsg) {
		this.copyFrom(formerMsg);
		;
	}

	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (null != msg && msg instanceof DoubleSCMsg) {
		}
	}

	/** 读取协议内容,data类型为BytesReader */
	public Object read(Object data) {
		BytesReader reader = (BytesReader) data;
		DoubleSCMsg msg = null;

		try {
			// Only a value of exactly 1 sets isDouble; any other value leaves it false.
			isDouble = reader.readIntC() == 1 ? true : false;
			// Narrowed to a byte, keeping the low eight bits of the int.
			talkWho = (byte) reader.readIntC();
			msg = this;
		} catch (Exception e) {
		}
		return msg;
	}
}
