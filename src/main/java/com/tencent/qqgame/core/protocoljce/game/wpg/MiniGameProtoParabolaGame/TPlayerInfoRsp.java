/*
 * Wraps one TParabolaPlayerInfo as required JCE tag 0 so it can be decoded from and encoded to a
 * stream. equals defers to JceUtil's comparison of the nested struct.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPlayerInfoRsp extends JceStruct
{

    public TPlayerInfoRsp()
    {
        tPlayerInfo = new TParabolaPlayerInfo();
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TPlayerInfoRsp";
    }

    public boolean equals(Object o)
    {
        TPlayerInfoRsp tplayerinforsp = (TPlayerInfoRsp)o;
        return JceUtil.equals(tPlayerInfo, tplayerinforsp.tPlayerInfo);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        // A new instance gives the reader the struct type to decode tag 0 into.
        tPlayerInfo = new TParabolaPlayerInfo();
        tPlayerInfo = jceinputstream.read(tPlayerInfo, 0, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        // The constructor builds a non-null tPlayerInfo, so a freshly created response can be
        // encoded without setting this field first.
        jceoutputstream.write(tPlayerInfo, 0);
    }

    public TParabolaPlayerInfo tPlayerInfo;
}
