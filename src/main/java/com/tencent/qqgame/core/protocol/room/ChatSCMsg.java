/*
 * Parses a room chat message: a short byte count, the text it covers, then a four-byte sender id
 * widened to an unsigned long.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

/**
 * 房间聊天回包消息
 */
public class ChatSCMsg extends Msg
{
    public String chatInfo = null;

    public long uin = 0;

    public ChatSCMsg()
    {
    }

    public ChatSCMsg(AbstractMsg pMsg)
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
            if (msg instanceof ChatSCMsg)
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
            // A length below 1 makes read return null instead of this, so callers must handle
            // null.
            short len = dis.readShort();
            if (len < 1)
            {
                return null;
            }
            this.chatInfo = GameMsgData.getString(dis, len);
            // Masking keeps the id unsigned: a raw int of -1 becomes 4294967295.
            this.uin = 0xffffffffl & dis.readInt();
        }
        catch (IOException e)
        {

        }
        // A swallowed IOException still returns this, with chatInfo possibly set and uin left at
        // 0.
        return this;
    }
}
