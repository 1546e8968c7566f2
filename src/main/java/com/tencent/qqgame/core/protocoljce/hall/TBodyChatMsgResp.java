/*
 * Response body for scrolling messages: a vector of message strings at tag 0 and the current
 * timestamp at tag 1. Both are required when decoding.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/** 
 * 拉取滚动消息结果返回包体 
 */
public final class TBodyChatMsgResp extends JceStruct
{
    public Vector vChatMsg = null;

    /** 
     * 当前时间戳
     */
    public int iTimeStamp;

    @Override
    public String className()
    {
        return "hall.TBodyChatMsgResp";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        vChatMsg = new Vector();
        // The empty string placeholder makes the reader decode tag 0 as a list of strings.
        String _tmpMsg = "";
        vChatMsg.addElement( _tmpMsg );
        vChatMsg = _is.read( vChatMsg, 0, true );
        iTimeStamp = _is.read( iTimeStamp, 1, true );
    }


    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        // A null message list cannot be encoded, and raises an exception before any tag is
        // written.
        if ( vChatMsg == null )
        {
            throw new RuntimeException( "require field is null" );
        }
        _os.write( vChatMsg, 0 );
        _os.write( iTimeStamp, 1 );
    }

}
