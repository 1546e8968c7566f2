/*
 * Holds one additional-score change, an ID and a score amount, and serializes it in the JCE
 * tagged-field format. writeTo emits the ID under tag 0 and the score under tag 1, and readFrom
 * reads the same tags back, so the two must keep matching tag numbers.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TAdditionalScoreChgInfo extends JceStruct
{

    public int iChgScore;
    public short sAdditionSchoreChgID;

    public String className()
    {
        return "MiniGameClientProto.TAdditionalScoreChgInfo";
    }

    public boolean equals(Object obj)
    {
        TAdditionalScoreChgInfo tadditionalscorechginfo = (TAdditionalScoreChgInfo)obj;
        return JceUtil.equals(sAdditionSchoreChgID, tadditionalscorechginfo.sAdditionSchoreChgID) && JceUtil.equals(iChgScore, tadditionalscorechginfo.iChgScore);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        // The current field value is passed in alongside the tag, and the true flag marks each
        // field as required when decoding.
        sAdditionSchoreChgID = jceinputstream.read(sAdditionSchoreChgID, 0, true);
        iChgScore = jceinputstream.read(iChgScore, 1, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(sAdditionSchoreChgID, 0);
        jceoutputstream.write(iChgScore, 1);
    }
}
