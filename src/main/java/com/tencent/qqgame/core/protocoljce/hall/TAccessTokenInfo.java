/*
 * Carries an app id plus an access token, its secret and an open id in the JCE format. readFrom
 * and writeTo map each field to a fixed tag from 0 to 3, and both must use the same tag numbers
 * for the peer to decode the struct.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/** 
 * 授权码信息
 */
public final class TAccessTokenInfo extends JceStruct
{
    
    public int iAppId;// appid   
    public String sAccessToken = "";// access_token;
    public String sAccessTokenSecret = "";// access_token_secret;
    public String sOpenId = "";// openid;

    @Override
    public String className()
    {
        return "hall.TAccessTokenInfo";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        // All four tags are read as required, so a stream that lacks any of them fails to decode
        // instead of leaving the default value.
        iAppId = _is.read( iAppId, 0, true );
        sAccessToken = _is.read( sAccessToken, 1, true );
        sAccessTokenSecret = _is.read( sAccessTokenSecret, 2, true );
        sOpenId = _is.read( sOpenId, 3, true );
    }

    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( iAppId, 0 );
        _os.write( sAccessToken, 1 );
        _os.write( sAccessTokenSecret, 2 );
        _os.write( sOpenId, 3 );
    }

}
