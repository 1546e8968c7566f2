/*
 * Authentication request body: a short service type at required tag 0, and two optional byte
 * arrays, a signature and encrypted data, at tags 1 and 2.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/** 
 * 鉴权请求包
 */
public final class TBodyAuthReq extends JceStruct
{
    
    /** 
     * 用户登录票据类型，参考uin类型的定义
     */
    public short nSvcType;
    
    public byte[] vecSign = new byte[0];
    public byte[] vecEncData = new byte[0];

    @Override
    public String className()
    {
        return "hall.TBodyAuthReq";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        nSvcType = _is.read( nSvcType, 0, true );
        // Resetting to an empty array before the optional read means an absent tag yields an empty
        // array, not bytes left from an earlier decode into this object.
        vecSign = new byte[0];
        vecSign = _is.read( vecSign, 1, false );
        vecEncData = new byte[0];
        vecEncData = _is.read( vecEncData, 2, false );
    }


    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( nSvcType, 0 );
        // A null array is skipped rather than written, so the receiver sees that tag as absent.
        if ( vecSign != null )
        {
            _os.write( vecSign, 1 );
        }
        if ( vecEncData != null )
        {
            _os.write( vecEncData, 2 );
        }
    }

}
