/*
 * Identifies one piece of equipment by a long index and an int sequence index, encoded as required
 * JCE tags 0 and 1. readFrom and writeTo use the same tags in the same order, so a written value
 * reads back unchanged.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TEquipItemIdentity extends JceStruct
{
    public long iEquipIndex;
    public int iEquipSeqIndex;

    public TEquipItemIdentity()
    {
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TEquipItemIdentity";
    }

    public boolean equals(Object o)
    {
        TEquipItemIdentity teqiteqi = (TEquipItemIdentity)o;
        return JceUtil.equals(iEquipIndex, teqiteqi.iEquipIndex) && JceUtil.equals(iEquipSeqIndex, teqiteqi.iEquipSeqIndex);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        // The current field values are passed only as defaults; because both tags are required, a
        // missing tag is a decode error rather than a silent zero.
        iEquipIndex = jceinputstream.read(iEquipIndex, 0, true);
        iEquipSeqIndex = jceinputstream.read(iEquipSeqIndex, 1, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(iEquipIndex, 0);
        jceoutputstream.write(iEquipSeqIndex, 1);
    }
}
