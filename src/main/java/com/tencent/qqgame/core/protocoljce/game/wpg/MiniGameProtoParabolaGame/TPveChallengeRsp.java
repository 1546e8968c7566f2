/*
 * Decodes the reply to a TPveChallengeReq. Required tags 0 to 6 hold a response type, two
 * TPositionInfo values, iMapId, iChaStage, iChaLevel and a TParabolaPVEProgress. Optional tag 7
 * echoes the request. readFrom creates a new instance for each nested struct before reading it.
 * writeTo writes the fields back in the same tag order and skips tag 7 when tReq is null. equals
 * compares all eight fields.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPveChallengeRsp extends JceStruct
{

    public TPveChallengeRsp()
    {
        eRspType = 0;
        // The two positions are separate instances, so changing tPlayerPosition never alters
        // tNpcPosition.
        tPlayerPosition = new TPositionInfo();
        tNpcPosition = new TPositionInfo();
        iMapId = 0;
        iChaStage = 0;
        iChaLevel = 0;
        tCurPVEProgress = new TParabolaPVEProgress();
        tReq = new TPveChallengeReq();
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TPveChallengeRsp";
    }

    public boolean equals(Object o)
    {
        TPveChallengeRsp tpvechallengersp = (TPveChallengeRsp)o;
        return JceUtil.equals(eRspType, tpvechallengersp.eRspType) && JceUtil.equals(tPlayerPosition, tpvechallengersp.tPlayerPosition) && JceUtil.equals(tNpcPosition, tpvechallengersp.tNpcPosition) && JceUtil.equals(iMapId, tpvechallengersp.iMapId) && JceUtil.equals(iChaStage, tpvechallengersp.iChaStage) && JceUtil.equals(iChaLevel, tpvechallengersp.iChaLevel) && JceUtil.equals(tCurPVEProgress, tpvechallengersp.tCurPVEProgress) && JceUtil.equals(tReq, tpvechallengersp.tReq);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        eRspType = 0;
        eRspType = jceinputstream.read(eRspType, 0, true);
        // Each nested field gets a new target of its own type before its tag is read, and the
        // result of read is stored in its place.
        tPlayerPosition = new TPositionInfo();
        tPlayerPosition = jceinputstream.read(tPlayerPosition, 1, true);
        tNpcPosition = new TPositionInfo();
        tNpcPosition = jceinputstream.read(tNpcPosition, 2, true);
        // Plain integers need no target object. The current value is passed in and then replaced,
        // because tags 3 to 5 are required.
        iMapId = jceinputstream.read(iMapId, 3, true);
        iChaStage = jceinputstream.read(iChaStage, 4, true);
        iChaLevel = jceinputstream.read(iChaLevel, 5, true);
        tCurPVEProgress = new TParabolaPVEProgress();
        tCurPVEProgress = jceinputstream.read(tCurPVEProgress, 6, true);
        tReq = new TPveChallengeReq();
        // Tag 7 is optional on read, matching writeTo, which only emits it when tReq is non-null.
        tReq = jceinputstream.read(tReq, 7, false);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(eRspType, 0);
        jceoutputstream.write(tPlayerPosition, 1);
        jceoutputstream.write(tNpcPosition, 2);
        jceoutputstream.write(iMapId, 3);
        jceoutputstream.write(iChaStage, 4);
        jceoutputstream.write(iChaLevel, 5);
        jceoutputstream.write(tCurPVEProgress, 6);
        if(tReq != null)
            jceoutputstream.write(tReq, 7);
    }

    public int eRspType;
    public TPositionInfo tPlayerPosition;
    public TPositionInfo tNpcPosition;
    public int iMapId;
    public int iChaStage;
    public int iChaLevel;
    public TParabolaPVEProgress tCurPVEProgress;
    public TPveChallengeReq tReq;
}
