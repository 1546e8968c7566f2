/*
 * Request body for download information: a required list of integer game ids at tag 0, plus
 * optional hall channel and resolution strings at tags 1 and 2. Null strings are omitted on write,
 * while a null id list aborts encoding.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyDownInfoReq extends JceStruct
{
    public Vector vecGameId = null;// 游戏ID
    public String sHallPkgChn = "";// 游戏大厅渠道号  硬核、简化  没有就为空
    public String sHallPkgScr = "";// 游戏大厅分辨率  接入系统  0、1寸   1、2寸 

    @Override
    public String className()
    {
        return "hall.TBodyDownInfoReq";
    }

    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        vecGameId = new Vector();
        // The single Integer placeholder tells the reader to decode tag 0 as a list of ints, and
        // the reader's result replaces the whole vector.
        int _tmpGameId = 0;
        vecGameId.addElement( new Integer( _tmpGameId ) );
        vecGameId = _is.read( vecGameId, 0, true );
        sHallPkgChn = _is.read( sHallPkgChn, 1, false );
        sHallPkgScr = _is.read( sHallPkgScr, 2, false );
    }

    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        if ( vecGameId == null )
        {
            throw new RuntimeException( "require field is null" );
        }
        _os.write( vecGameId, 0 );
        if ( sHallPkgChn != null )
        {
            _os.write( sHallPkgChn, 1 );
        }
        if ( sHallPkgScr != null )
        {
            _os.write( sHallPkgScr, 2 );
        }
    }

}
