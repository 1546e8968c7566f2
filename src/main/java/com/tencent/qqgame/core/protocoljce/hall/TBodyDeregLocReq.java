/*
 * Request body for deregistering a location by grid index, carrying optional credentials: a
 * service type, an extended auth string, a signature and encrypted data. Only the grid index at
 * tag 0 is required when decoding, and tags 1 to 4 are optional.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/** 
 * 注销位置信息请求包
 */
public final class TBodyDeregLocReq extends JceStruct
{
    
    /** 
     * 格子索引
     */
    public int iGridIndex;
    
    /** 
     * 服务类型，表明用的是 session 还是 stKey
     */
    public short nSvcType;
    
    /** 
     * 用户登录请求扩展票据，xml格式
     */
    public String sAuthDataEx = "";
    
    public byte[] vecSign = new byte[0];
    public byte[] vecEncData = new byte[0];

    @Override
    public String className()
    {
        return "hall.TBodyDeregLocReq";
    }

    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        iGridIndex = _is.read( iGridIndex, 0, true );
        nSvcType = _is.read( nSvcType, 1, false );
        sAuthDataEx = _is.read( sAuthDataEx, 2, false );
        // Both byte arrays are reset to empty before their optional reads, so a missing tag leaves
        // an empty array instead of stale bytes.
        vecSign = new byte[0];
        vecSign = _is.read( vecSign, 3, false );
        vecEncData = new byte[0];
        vecEncData = _is.read( vecEncData, 4, false );
    }

    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( iGridIndex, 0 );
        // nSvcType is a primitive and is always written, while the string and both arrays are
        // written only when they are non-null.
        _os.write( nSvcType, 1 );
        if ( sAuthDataEx != null )
        {
            _os.write( sAuthDataEx, 2 );
        }
        if ( vecSign != null )
        {
            _os.write( vecSign, 3 );
        }
        if ( vecEncData != null )
        {
            _os.write( vecEncData, 4 );
        }
    }

}
