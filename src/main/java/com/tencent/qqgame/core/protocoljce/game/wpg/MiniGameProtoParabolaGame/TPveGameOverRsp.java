/*
 * Carries a finished PVE game's outcome. Required tags 0 to 4 hold the response and result types,
 * iExpEarn, vGiftList and a TParabolaPVEProgress. Tag 5 optionally echoes the request, and tag 6
 * optionally holds ePermitType. readFrom decodes the tags in order, and writeTo mirrors that order
 * but refuses to encode while vGiftList is null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TPveGameOverRsp extends JceStruct
{

    public TPveGameOverRsp()
    {
        eRspType = 0;
        eResultType = 0;
        iExpEarn = 0;
        // vGiftList starts as null, so writeTo throws until a vector is assigned, either directly
        // or by readFrom.
        vGiftList = null;
        tCurPVEProgress = new TParabolaPVEProgress();
        tReq = new TPveGameOverReq();
        ePermitType = 0;
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TPveGameOverRsp";
    }

    public boolean equals(Object o)
    {
        TPveGameOverRsp tpvegameoverrsp = (TPveGameOverRsp)o;
        return JceUtil.equals(eRspType, tpvegameoverrsp.eRspType) && JceUtil.equals(eResultType, tpvegameoverrsp.eResultType) && JceUtil.equals(iExpEarn, tpvegameoverrsp.iExpEarn) && JceUtil.equals(vGiftList, tpvegameoverrsp.vGiftList) && JceUtil.equals(tCurPVEProgress, tpvegameoverrsp.tCurPVEProgress) && JceUtil.equals(tReq, tpvegameoverrsp.tReq) && JceUtil.equals(ePermitType, tpvegameoverrsp.ePermitType);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        eRspType = 0;
        eRspType = jceinputstream.read(eRspType, 0, true);
        eResultType = 0;
        eResultType = jceinputstream.read(eResultType, 1, true);
        iExpEarn = jceinputstream.read(iExpEarn, 2, true);
        vGiftList = new Vector();
        // The one placeholder item tells the JCE reader to decode each gift entry as a
        // TParabolaGiftItemInfo. The returned vector then replaces this one.
        TParabolaGiftItemInfo tparabolagiftiteminfo = new TParabolaGiftItemInfo();
        vGiftList.addElement(tparabolagiftiteminfo);

        vGiftList = jceinputstream.read(vGiftList, 3, true);
        tCurPVEProgress = new TParabolaPVEProgress();
        tCurPVEProgress = jceinputstream.read(tCurPVEProgress, 4, true);
        tReq = new TPveGameOverReq();
        tReq = jceinputstream.read(tReq, 5, false);
        ePermitType = 0;
        // Tag 6 is optional, so when it is absent the 0 set just above is kept and the record
        // still decodes.
        ePermitType = jceinputstream.read(ePermitType, 6, false);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(eRspType, 0);
        jceoutputstream.write(eResultType, 1);
        jceoutputstream.write(iExpEarn, 2);
        // This check runs only after tags 0 to 2 have been written, so a null list leaves a
        // partial record in the stream.
        if(vGiftList == null)
        {
            throw new RuntimeException("require field is null");
        } else
        {
            jceoutputstream.write(vGiftList, 3);
            jceoutputstream.write(tCurPVEProgress, 4);
            if(tReq != null)
                jceoutputstream.write(tReq, 5);
            jceoutputstream.write(ePermitType, 6);
            return;
        }
    }

    public int eRspType;
    public int eResultType;
    public int iExpEarn;
    public Vector vGiftList;
    public TParabolaPVEProgress tCurPVEProgress;
    public TPveGameOverReq tReq;
    public int ePermitType;
}
