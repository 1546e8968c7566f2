/*
 * Decodes and encodes a training-end result. Tags 0 to 4 carry a response type, a pet index,
 * iEarnExp, a nested TParabolaPetInfo and iReturnTrainingStrone. Tag 5 carries an optional
 * TPetTrainingEndReq. readFrom and writeTo walk the tags in the same order, and equals compares
 * all six fields.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPetTrainingEndRsp extends JceStruct
{

    public TPetTrainingEndRsp()
    {
        eRspType = 0;
        nPetIndex = 0;
        iEarnExp = 0;
        tTrainedPetInfo = new TParabolaPetInfo();
        iReturnTrainingStrone = 0;
        tReq = new TPetTrainingEndReq();
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TPetTrainingEndRsp";
    }

    public boolean equals(Object o)
    {
        TPetTrainingEndRsp tpettrainingendrsp = (TPetTrainingEndRsp)o;
        return JceUtil.equals(eRspType, tpettrainingendrsp.eRspType) && JceUtil.equals(nPetIndex, tpettrainingendrsp.nPetIndex) && JceUtil.equals(iEarnExp, tpettrainingendrsp.iEarnExp) && JceUtil.equals(tTrainedPetInfo, tpettrainingendrsp.tTrainedPetInfo) && JceUtil.equals(iReturnTrainingStrone, tpettrainingendrsp.iReturnTrainingStrone) && JceUtil.equals(tReq, tpettrainingendrsp.tReq);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        eRspType = 0;
        eRspType = jceinputstream.read(eRspType, 0, true);
        nPetIndex = jceinputstream.read(nPetIndex, 1, true);
        iEarnExp = jceinputstream.read(iEarnExp, 2, true);
        // A fresh TParabolaPetInfo is passed as the read target so the reader has a struct of the
        // right type for tag 3. The object that read returns is then stored.
        tTrainedPetInfo = new TParabolaPetInfo();
        tTrainedPetInfo = jceinputstream.read(tTrainedPetInfo, 3, true);
        iReturnTrainingStrone = jceinputstream.read(iReturnTrainingStrone, 4, true);
        tReq = new TPetTrainingEndReq();
        // Tag 5 is optional on read, so a record that ends after tag 4 still decodes.
        tReq = jceinputstream.read(tReq, 5, false);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(eRspType, 0);
        jceoutputstream.write(nPetIndex, 1);
        jceoutputstream.write(iEarnExp, 2);
        jceoutputstream.write(tTrainedPetInfo, 3);
        jceoutputstream.write(iReturnTrainingStrone, 4);
        // Tag 5 is written only when tReq is present, which matches readFrom treating that tag as
        // optional.
        if(tReq != null)
            jceoutputstream.write(tReq, 5);
    }

    public int eRspType;
    public int nPetIndex;
    public int iEarnExp;
    public TParabolaPetInfo tTrainedPetInfo;
    public int iReturnTrainingStrone;
    public TPetTrainingEndReq tReq;
}
