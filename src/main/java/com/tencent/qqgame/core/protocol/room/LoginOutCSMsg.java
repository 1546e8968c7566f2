/*
 * Logout request that sets only header values and writes no body of its own.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.Msg;

/**
 * 退出房间              
 */
public class LoginOutCSMsg extends Msg
{
	public LoginOutCSMsg()
	{
		super((short) 101, (short) 10);
	}
}
