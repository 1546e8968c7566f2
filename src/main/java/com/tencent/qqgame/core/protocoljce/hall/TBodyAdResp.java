/*
 * Response body holding a list of TAdInfo activity entries at required tag 0. Decoding builds the
 * list from a prototype element, and encoding rejects a null list with a RuntimeException.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/** 
 * 广告信息回包
 */
public final class TBodyAdResp extends JceStruct
{
    
    /** 
     * 活动的列表 
     */
    public Vector vecAdInfo = null;

    @Override
    public String className()
    {
        return "hall.TBodyAdResp";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        // The TAdInfo placeholder gives the reader the element type for the list entries, and the
        // vector the reader returns replaces it.
        vecAdInfo = new Vector();
        TAdInfo _tmpTAdInfo = new TAdInfo();
        vecAdInfo.addElement( _tmpTAdInfo );
        vecAdInfo = _is.read( vecAdInfo, 0, true );
    }

    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        if ( vecAdInfo == null )
        {
            throw new RuntimeException( "require field is null" );
        }
        _os.write( vecAdInfo, 0 );
    }
}
