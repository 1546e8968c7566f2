/*
 * Request body holding a single client timestamp as required JCE tag 0. It is read and written
 * with the same tag, so both sides agree on the layout.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodyAdExReq extends JceStruct
{
    
    public int iTimeStamp;// 客户端时间戳

    @Override
    public String className()
    {
        return "hall.TBodyAdExReq";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        iTimeStamp = _is.read( iTimeStamp, 0, true );
    }


    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( iTimeStamp, 0 );
    }

}
