/*
 * Holds an X and a Y integer as required JCE tags 0 and 1. TPveChallengeRsp nests two of these,
 * one for the player position and one for tNpcPosition.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPositionInfo extends JceStruct
{

    public TPositionInfo()
    {
        iPositionX = 0;
        iPositionY = 0;
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TPositionInfo";
    }

    public boolean equals(Object o)
    {
        TPositionInfo tpositioninfo = (TPositionInfo)o;
        // Two positions are equal only when both coordinates match. For example, (3, 5) and (3, 6)
        // are not equal.
        return JceUtil.equals(iPositionX, tpositioninfo.iPositionX) && JceUtil.equals(iPositionY, tpositioninfo.iPositionY);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        // The tags are read in ascending order, which is the same order writeTo emits them.
        iPositionX = jceinputstream.read(iPositionX, 0, true);
        iPositionY = jceinputstream.read(iPositionY, 1, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(iPositionX, 0);
        jceoutputstream.write(iPositionY, 1);
    }

    public int iPositionX;
    public int iPositionY;
}
