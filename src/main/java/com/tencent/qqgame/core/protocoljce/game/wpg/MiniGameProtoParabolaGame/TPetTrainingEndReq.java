/*
 * Holds iEndTrainingPetIndex as the single required JCE field under tag 0. readFrom and writeTo
 * both use that tag, and equals compares only this one value.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPetTrainingEndReq extends JceStruct
{

    public TPetTrainingEndReq()
    {
        iEndTrainingPetIndex = 0;
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TPetTrainingEndReq";
    }

    public boolean equals(Object o)
    {
        TPetTrainingEndReq tpettrainingendreq = (TPetTrainingEndReq)o;
        return JceUtil.equals(iEndTrainingPetIndex, tpettrainingendreq.iEndTrainingPetIndex);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        // Because the tag is required, decoding fails when tag 0 is absent instead of keeping the
        // constructor's 0.
        iEndTrainingPetIndex = jceinputstream.read(iEndTrainingPetIndex, 0, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(iEndTrainingPetIndex, 0);
    }

    public int iEndTrainingPetIndex;
}
