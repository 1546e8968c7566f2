/*
 * Response body returning a list of TGameInfo entries at required tag 0 and a timestamp at
 * optional tag 1. A null list aborts writeTo with a RuntimeException.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/** 
 * 游戏信息 TGameInfo 返回包
 */
public final class TBodyGameInfoResp extends JceStruct
{
    
    /** 
     * 返回的游戏信息
     */
    public Vector vecGameInfo = null;
    public int iTimestamp;

    @Override
    public String className()
    {
        return "hall.TBodyGameInfoResp";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        vecGameInfo = new Vector(); 
        // The TGameInfo placeholder types the list for the reader, and is replaced by the decoded
        // vector.
        TGameInfo _tmpGameInfo = new TGameInfo();
        vecGameInfo.addElement( _tmpGameInfo );
        vecGameInfo = _is.read( vecGameInfo, 0, true );
        // An absent timestamp leaves iTimestamp unchanged from its value before the call.
        iTimestamp = _is.read( iTimestamp, 1, false );
    }


    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        if ( vecGameInfo == null )
        {
            throw new RuntimeException( "require field is null" );
        }
        _os.write( vecGameInfo, 0 );
        _os.write( iTimestamp, 1 );
    }
}
