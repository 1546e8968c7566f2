/*
 * Request body asking whether a QQ number or phone number is registered. The number travels as a
 * string at required tag 0, so leading zeros or a plus sign survive encoding unchanged.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/** 
 * 验证 qq号码或手机号码 是否已注册报文
 */
public final class TBodyCheckNumberReq extends JceStruct
{
    
    /** 
     * qq号码或手机号码
     */
    public String sNumber = "";

    @Override
    public String className()
    {
        return "hall.TBodyCheckNumberReq";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        sNumber = _is.read( sNumber, 0, true );
    }


    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( sNumber, 0 );
    }

}
