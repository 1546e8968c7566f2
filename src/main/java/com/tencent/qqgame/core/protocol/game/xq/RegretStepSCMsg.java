/*
 * Decodes the reply to a take-back request: read turns a single body int into agree.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 悔棋同意消息
 * 
 */
public class RegretStepSCMsg extends GameSCMsg {

	/**是否同意悔棋*/
	public boolean agree;

	public RegretStepSCMsg() {
		super();
	}

	public RegretStepSCMsg(AbstractMsg msg) {
		this();
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg==null || !(msg instanceof RegretStepSCMsg))return;
	}
	

	public Object read(Object pReader) {
		BytesReader reader = (BytesReader) pReader;
		try {
			// Only exactly 1 means agreement, so 0, 2 and -1 all give false. A failed read leaves
			// agree false on a new message.
			agree = reader.readIntC()==1;
		}catch (Exception ex) {
		}
		return this;
	}

}
