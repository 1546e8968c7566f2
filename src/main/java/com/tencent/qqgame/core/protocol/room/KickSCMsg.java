/*
 * Parses a kick notice: skips six leading bytes, then reads a length-prefixed string into info. On
 * an IOException the stack trace is printed and info keeps its last value, initially empty.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

public class KickSCMsg extends Msg
{
	public String info="";
	
	public KickSCMsg()
    {
    }

    public KickSCMsg(AbstractMsg pMsg)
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
            if (msg instanceof KickSCMsg)
            {
            }
        }
    }
    
	/**
     * 读消息实体数据
     */
    public Object read(Object pIo)
    {
        BytesReader dis = (BytesReader) pIo;
        try
        {
        	// The first six bytes of the body are passed over and not stored.
        	dis.skip(6);
        	// The short length is read first and then passed as the byte count for the string.
        	info = GameMsgData.getString(dis, dis.readShort());
        }
        catch (IOException e)
        {
        	e.printStackTrace();
        }
        return this;
    }		
}
