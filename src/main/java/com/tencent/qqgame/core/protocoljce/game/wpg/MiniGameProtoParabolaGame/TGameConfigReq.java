/*
 * Holds a single long at required JCE tag 0, which readFrom decodes and writeTo encodes.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TGameConfigReq extends JceStruct
{
    public long iVersion;

    public TGameConfigReq()
    {
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TGameConfigReq";
    }

    public boolean equals(Object o)
    {
        TGameConfigReq tgameconfigreq = (TGameConfigReq)o;
        return JceUtil.equals(iVersion, tgameconfigreq.iVersion);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        // Because the tag is required, a missing tag 0 is a decode error; a fresh instance writes
        // 0.
        iVersion = jceinputstream.read(iVersion, 0, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(iVersion, 0);
    }
}
