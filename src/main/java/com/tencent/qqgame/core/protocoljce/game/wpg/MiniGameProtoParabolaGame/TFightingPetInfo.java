/*
 * Holds six int fields, an id, a level and four combat stats, as required JCE tags 0 to 5.
 * readFrom and writeTo handle them in the same order, so an instance round-trips through a stream
 * unchanged.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TFightingPetInfo extends JceStruct
{
    public int iPetId;
    public int iPetLevel;
    public int iAttack;
    public int iDefence;
    public int iHitpoint;
    public int iAgility;

    public TFightingPetInfo()
    {
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TFightingPetInfo";
    }

    public boolean equals(Object o)
    {
        TFightingPetInfo tfightingpetinfo = (TFightingPetInfo)o;
        return JceUtil.equals(iPetId, tfightingpetinfo.iPetId) && JceUtil.equals(iPetLevel, tfightingpetinfo.iPetLevel) && JceUtil.equals(iAttack, tfightingpetinfo.iAttack) && JceUtil.equals(iDefence, tfightingpetinfo.iDefence) && JceUtil.equals(iHitpoint, tfightingpetinfo.iHitpoint) && JceUtil.equals(iAgility, tfightingpetinfo.iAgility);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        // No field is reset beforehand because the old value is only a default. A required read
        // either replaces it or fails the decode when the tag is missing.
        iPetId = jceinputstream.read(iPetId, 0, true);
        iPetLevel = jceinputstream.read(iPetLevel, 1, true);
        iAttack = jceinputstream.read(iAttack, 2, true);
        iDefence = jceinputstream.read(iDefence, 3, true);
        iHitpoint = jceinputstream.read(iHitpoint, 4, true);
        iAgility = jceinputstream.read(iAgility, 5, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        // All fields are primitives, so no null checks are needed, and a fresh instance writes six
        // zeros.
        jceoutputstream.write(iPetId, 0);
        jceoutputstream.write(iPetLevel, 1);
        jceoutputstream.write(iAttack, 2);
        jceoutputstream.write(iDefence, 3);
        jceoutputstream.write(iHitpoint, 4);
        jceoutputstream.write(iAgility, 5);
    }
}
