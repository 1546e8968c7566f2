/*
 * Carries a pet index, iPetTrainingTime and eTrainingType as three required JCE fields under tags
 * 0, 1 and 2. writeTo emits them in the same order that readFrom reads them, so any new field
 * needs a matching tag in both methods, and equals compares all three.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPetTrainingReq extends JceStruct
{

    public TPetTrainingReq()
    {
        iPetIndex = 0;
        iPetTrainingTime = 0;
        eTrainingType = 0;
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TPetTrainingReq";
    }

    public boolean equals(Object o)
    {
        TPetTrainingReq tpettrainingreq = (TPetTrainingReq)o;
        return JceUtil.equals(iPetIndex, tpettrainingreq.iPetIndex) && JceUtil.equals(iPetTrainingTime, tpettrainingreq.iPetTrainingTime) && JceUtil.equals(eTrainingType, tpettrainingreq.eTrainingType);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        iPetIndex = jceinputstream.read(iPetIndex, 0, true);
        iPetTrainingTime = jceinputstream.read(iPetTrainingTime, 1, true);
        eTrainingType = 0;
        // Every tag here is read as required, so a record missing any one of them fails to decode
        // rather than falling back to 0.
        eTrainingType = jceinputstream.read(eTrainingType, 2, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(iPetIndex, 0);
        jceoutputstream.write(iPetTrainingTime, 1);
        jceoutputstream.write(eTrainingType, 2);
    }

    public int iPetIndex;
    public int iPetTrainingTime;
    public int eTrainingType;
}
