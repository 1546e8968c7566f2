/*
 * Handles SC_FORCE_QUIT, the notice of being forced out of the room; read consumes no body bytes
 * and returns the message itself.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;

/**
 * 通知客户端被强制退出房间
 */
public class ForceQuitSCMsg extends GameSCMsg {

	public ForceQuitSCMsg(AbstractMsg msg) {
		super();
		copyFrom(msg);
	}

	/* (non-Javadoc)
	 * @see com.tencent.qqgame.core.protocol.AbstractMsg#read(java.lang.Object)
	 */
	public Object read(Object o) {
		return this;
	}

}
