/*
 * Decodes the server's agree or refuse answer to a time setting. The constructor carries over the
 * header state through copyFrom, then read turns one body byte into isAgree.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 同意/拒绝对方设置的时间
 * 
 */
public class ConfirmTimeSCMsg extends GameSCMsg{

	/**同意对方设置的棋时*/
	public boolean isAgree;

	public ConfirmTimeSCMsg() {
		super();
	}

	public ConfirmTimeSCMsg(AbstractMsg msg) {
		this();
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg==null || !(msg instanceof ConfirmTimeSCMsg))return;
	}	
	
	public Object read(Object pReader) {
		BytesReader reader = (BytesReader) pReader;
		try {
			// 读缓冲区中的内容，构造msg属性
			byte agree = reader.readByte();
			// Any nonzero byte means agreement, so 1 and 255 both give true. If the read throws,
			// the error is swallowed and isAgree keeps its previous value.
			if (agree != 0)
				isAgree = true;
			else
				isAgree = false;
		} catch (Exception ex) {
		}
		return this;
	}
}
