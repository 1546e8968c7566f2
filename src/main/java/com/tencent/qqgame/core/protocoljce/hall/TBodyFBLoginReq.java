/*
 * FB login request body with four required strings at tags 0 to 3: account, user id, display name
 * and access token. readFrom and writeTo use the same tag numbers, and a stream that lacks any of
 * these tags fails to decode.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/** 
 * 用户的FB登录信息
 */
public final class TBodyFBLoginReq extends JceStruct
{
    
    /** 
     * FB验证的用户名
     */
    public String sFBAccount = "";

    /** 
     * FB返回用户数据
     */
    public String sFBUid = "";

    /** 
     * FB返回用户昵称
     */
    public String sFBName = "";

    /** 
     * FB返回的Token
     */
    public String sFBAccessToken = "";


    @Override
    public String className()
    {
        return "hall.TBodyFBLoginReq";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        sFBAccount = _is.read( sFBAccount, 0, true );
        sFBUid = _is.read( sFBUid, 1, true );
        sFBName = _is.read( sFBName, 2, true );
        sFBAccessToken = _is.read( sFBAccessToken, 3, true );
    }

    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        // Tags are written in ascending order, matching the order in which readFrom consumes them.
        _os.write( sFBAccount, 0 );
        _os.write( sFBUid, 1 );
        _os.write( sFBName, 2 );
        _os.write( sFBAccessToken, 3 );
    }

}
