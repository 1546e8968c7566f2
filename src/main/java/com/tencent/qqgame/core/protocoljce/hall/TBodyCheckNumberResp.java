/*
 * Reply to the number check, carrying the registration result as a short at required tag 0. Per
 * the field's doc, 0 means unregistered and 1 means registered, and other values are passed
 * through unchecked.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/** 
 * 验证 qq号码或手机号码 是否已注册报文回包
 */
public final class TBodyCheckNumberResp extends JceStruct
{
    
    /** 
     * 是否已注册：0未注册  1已注册
     */
    public short nResult;

    @Override
    public String className()
    {
        return "hall.TBodyCheckNumberResp";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        nResult = _is.read( nResult, 0, true );
    }


    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( nResult, 0 );
    }

}
