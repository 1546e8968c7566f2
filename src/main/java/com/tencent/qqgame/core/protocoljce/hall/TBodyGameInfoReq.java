/*
 * Game info request body holding one timestamp at tag 0, which is optional on read but always
 * written.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodyGameInfoReq extends JceStruct
{
    public int iTimestamp = 0;// 时间戳
    
    @Override
    public String className()
    {
        return "hall.TBodyGameInfoReq";
    }
    
    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        // If tag 0 is absent, the field keeps its current value, which is 0 on a fresh object.
        iTimestamp = _is.read( iTimestamp, 0, false );
    }

    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( iTimestamp, 0 );
    }
}
