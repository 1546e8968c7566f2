/*
 * Response body listing ad slots as TAdLocationInfo structs at tag 0, followed by a timestamp at
 * tag 1. Both tags are required on read.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyAdExResp extends JceStruct
{
    
    public Vector vecAdLocation = null;// 广告位的相关信息列表
    public int iTimeStamp;// 时间戳

    @Override
    public String className()
    {
        return "hall.TBodyAdExResp";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        // The one-element vector acts as a type prototype, so each decoded list entry becomes a
        // TAdLocationInfo with its own nested ad list.
        vecAdLocation = new Vector();
        TAdLocationInfo _tmpTAdLocationInfo = new TAdLocationInfo();
        vecAdLocation.addElement( _tmpTAdLocationInfo );
        vecAdLocation = _is.read( vecAdLocation, 0, true );
        iTimeStamp = _is.read( iTimeStamp, 1, true );
    }


    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        // A null list throws before anything is written, including the timestamp.
        if ( vecAdLocation == null )
        {
            throw new RuntimeException( "require field is null" );
        }
        _os.write( vecAdLocation, 0 );
        _os.write( iTimeStamp, 1 );
    }

}
