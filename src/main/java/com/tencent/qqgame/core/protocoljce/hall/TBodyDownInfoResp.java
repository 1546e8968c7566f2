/*
 * Response body carrying a list of TDownInfo entries at required tag 0. Reading uses a TDownInfo
 * prototype to type the list, and writing throws if the list is null, so an empty result must be
 * an empty vector to be encodable.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/** 
 * 下载url返回包
 */
public final class TBodyDownInfoResp extends JceStruct
{

    /**
     * 返回的下载信息
     */
    public Vector vecDownInfo = null;

    @Override
    public String className()
    {
        return "hall.TBodyDownInfoResp";
    }

    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        vecDownInfo = new Vector();
        TDownInfo _tmpInfo = new TDownInfo();
        vecDownInfo.addElement( _tmpInfo );
        vecDownInfo = _is.read( vecDownInfo, 0, true );
    }

    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        if ( vecDownInfo == null )
        {
            throw new RuntimeException( "require field is null" );
        }
        _os.write( vecDownInfo, 0 );
    }
}
