/*
 * FB login response body: the user's uin at tag 0 and a nested TSignInfo struct at tag 1, both
 * required on read. The tag numbers, not the order in which the fields are declared, fix the wire
 * layout.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodyFBLoginResp extends JceStruct
{

    /**
     * 用户凭证签名信息
     */
    public TSignInfo stSignInfo = new TSignInfo();

    /**
     * 用户uin
     */
    public int iUin;

    @Override
    public String className()
    {
        return "hall.TBodyFBLoginResp";
    }

    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        iUin = _is.read( iUin, 0, true );
        // A fresh TSignInfo serves as the template for the nested struct, so nothing from an
        // earlier decode is passed in.
        stSignInfo = new TSignInfo();
        stSignInfo = _is.read( stSignInfo, 1, true );
    }

    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( iUin, 0 );
        _os.write( stSignInfo, 1 );
    }
}
