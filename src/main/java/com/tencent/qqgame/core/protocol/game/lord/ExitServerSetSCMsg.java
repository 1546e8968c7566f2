/*
 * Handles SC_EXIT_SERVER_SET; read consumes no body bytes and returns the message itself
 * unchanged.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;

public class ExitServerSetSCMsg extends GameSCMsg {
	public ExitServerSetSCMsg(AbstractMsg msg) {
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
