/*
 * Raise-hand request with no body; only the two header values reach the superclass constructor.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.Msg;

public class RaiseHandCSMsg extends Msg {

	public RaiseHandCSMsg() {
		super((short) 113, (short) 10);
	}
}
