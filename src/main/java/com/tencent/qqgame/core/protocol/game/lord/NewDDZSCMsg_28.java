/*
 * Returned by LordSCMsg for new-style sub-type 28; read consumes nothing further and returns
 * itself.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;

public class NewDDZSCMsg_28 extends GameSCMsg
{
	public NewDDZSCMsg_28(AbstractMsg msg)
	{
		super();
		copyFrom(msg);
	}

	public Object read(Object o)
	{
		return this;
	}

}
