/*
 * Logout reply with no body fields. read returns this without touching the stream, and copyFrom
 * only delegates to Msg, returning early on null.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.Msg;

public class LoginOutSCMsg extends Msg
{
	public LoginOutSCMsg()
	{
    }

    public LoginOutSCMsg(AbstractMsg pMsg)
    {
        copyFrom(pMsg);
    }
    
    protected void copyFrom(AbstractMsg msg)
    {
        super.copyFrom(msg);
        if (msg == null)
        {
            return;
        }
        else
        {
            if (msg instanceof LoginOutSCMsg)
            {
            }
        }
    }
    
	/**
     * 读消息实体数据
     */
    public Object read(Object pIo)
    {
        // Nothing is consumed from the stream here.
        return this;
    }	
	
	
}
