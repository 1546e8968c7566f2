/*
 * Carries a single integer, iUin, as required JCE tag 0. equals, readFrom and writeTo all deal
 * with only that field.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPlayerInfoReq extends JceStruct
{

    public TPlayerInfoReq()
    {
        iUin = 0;
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TPlayerInfoReq";
    }

    public boolean equals(Object o)
    {
        TPlayerInfoReq tplayerinforeq = (TPlayerInfoReq)o;
        return JceUtil.equals(iUin, tplayerinforeq.iUin);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        // This tag is required, so decoding throws when tag 0 is missing rather than keeping 0.
        iUin = jceinputstream.read(iUin, 0, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(iUin, 0);
    }

    public int iUin;
}
