/*
 * Carries iChaPVEId, iChaStage, iPetIndex and isNewChallenge as required JCE tags 0 to 3. readFrom
 * and writeTo handle these tags in the same order, and equals compares all four fields.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPveChallengeReq extends JceStruct
{

    public TPveChallengeReq()
    {
        iChaPVEId = 0;
        iChaStage = 0;
        iPetIndex = 0;
        // Unlike the integer fields, this one starts as true, so it is encoded as true unless a
        // caller sets it to false.
        isNewChallenge = true;
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TPveChallengeReq";
    }

    public boolean equals(Object o)
    {
        TPveChallengeReq tpvechallengereq = (TPveChallengeReq)o;
        return JceUtil.equals(iChaPVEId, tpvechallengereq.iChaPVEId) && JceUtil.equals(iChaStage, tpvechallengereq.iChaStage) && JceUtil.equals(iPetIndex, tpvechallengereq.iPetIndex) && JceUtil.equals(isNewChallenge, tpvechallengereq.isNewChallenge);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        iChaPVEId = jceinputstream.read(iChaPVEId, 0, true);
        iChaStage = jceinputstream.read(iChaStage, 1, true);
        iPetIndex = jceinputstream.read(iPetIndex, 2, true);
        // The boolean passed in only fixes the type to read. Since tag 3 is required, the value
        // from the stream always replaces it.
        isNewChallenge = jceinputstream.read(isNewChallenge, 3, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(iChaPVEId, 0);
        jceoutputstream.write(iChaStage, 1);
        jceoutputstream.write(iPetIndex, 2);
        jceoutputstream.write(isNewChallenge, 3);
    }

    public int iChaPVEId;
    public int iChaStage;
    public int iPetIndex;
    public boolean isNewChallenge;
}
