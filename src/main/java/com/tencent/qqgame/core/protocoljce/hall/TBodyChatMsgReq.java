/*
 * Request body for pulling scrolling messages, holding only the maximum number of messages wanted
 * as required JCE tag 0.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/** 
 * 拉取滚动消息包体 
 */
public final class TBodyChatMsgReq extends JceStruct
{
    
    /** 
     * 最大条数
     */
    public int iMaxNum;

    @Override
    public String className()
    {
        return "hall.TBodyChatMsgReq";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        iMaxNum = _is.read( iMaxNum, 0, true );
    }


    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        // No range check is done here, so any int, including zero or a negative value, is sent as
        // given.
        _os.write( iMaxNum, 0 );
    }

}
