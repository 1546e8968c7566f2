/*
 * Carries iChaPVEId, iChaStage, iChaLevel, iPetIndex and eGameResult as five required JCE tags
 * numbered 0 to 4. readFrom and writeTo handle them in the same ascending tag order, and equals
 * compares all five values.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPveGameOverReq extends JceStruct
{

    public TPveGameOverReq()
    {
        iChaPVEId = 0;
        iChaStage = 0;
        iChaLevel = 0;
        iPetIndex = 0;
        eGameResult = 0;
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TPveGameOverReq";
    }

    public boolean equals(Object o)
    {
        TPveGameOverReq tpvegameoverreq = (TPveGameOverReq)o;
        return JceUtil.equals(iChaPVEId, tpvegameoverreq.iChaPVEId) && JceUtil.equals(iChaStage, tpvegameoverreq.iChaStage) && JceUtil.equals(iChaLevel, tpvegameoverreq.iChaLevel) && JceUtil.equals(iPetIndex, tpvegameoverreq.iPetIndex) && JceUtil.equals(eGameResult, tpvegameoverreq.eGameResult);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        iChaPVEId = jceinputstream.read(iChaPVEId, 0, true);
        iChaStage = jceinputstream.read(iChaStage, 1, true);
        iChaLevel = jceinputstream.read(iChaLevel, 2, true);
        iPetIndex = jceinputstream.read(iPetIndex, 3, true);
        // The reset follows the same pattern as the other e-prefixed fields in this package. Since
        // tag 4 is required, the value from the stream replaces it.
        eGameResult = 0;
        eGameResult = jceinputstream.read(eGameResult, 4, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(iChaPVEId, 0);
        jceoutputstream.write(iChaStage, 1);
        jceoutputstream.write(iChaLevel, 2);
        jceoutputstream.write(iPetIndex, 3);
        // Every field is an int, so nothing here can be null and writeTo needs no null checks.
        jceoutputstream.write(eGameResult, 4);
    }

    public int iChaPVEId;
    public int iChaStage;
    public int iChaLevel;
    public int iPetIndex;
    public int eGameResult;
}
