/*
 * Describes one PVE entry: its type, id, name, three challenge limits and a vector of
 * TParabolaPVEStageInfo stages at JCE tags 0 to 6, all required on read. The stage vector starts
 * as null, so it must be assigned before writeTo, which checks it only after writing tags 0 to 5.
 * equals compares all seven fields.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TParabolaPVEInfo extends JceStruct {

    public TParabolaPVEInfo() {
        ePVEType = 0;
        // sPVEName starts as an empty string, so the String passed as the template for tag 2 is
        // not null on a fresh instance.
        sPVEName = "";
        vPVEStageInfos = null;
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TParabolaPVEInfo";
    }

    public boolean equals(Object o) {
        TParabolaPVEInfo info = (TParabolaPVEInfo) o;
        return JceUtil.equals(this.ePVEType, info.ePVEType)
                && JceUtil.equals(this.iPVEId, info.iPVEId)
                && JceUtil.equals(this.sPVEName, info.sPVEName)
                && JceUtil.equals(this.iPveChallengeTimePerDay, info.iPveChallengeTimePerDay)
                && JceUtil.equals(this.iPveChallengeCardLimit, info.iPveChallengeCardLimit)
                && JceUtil.equals(this.iPveChallengeLifeCount, info.iPveChallengeLifeCount)
                && JceUtil.equals(this.vPVEStageInfos, info.vPVEStageInfos);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        ePVEType = 0;
        ePVEType = jceinputstream.read(ePVEType, 0, true);
        iPVEId = jceinputstream.read(iPVEId, 1, true);
        sPVEName = jceinputstream.read(sPVEName, 2, true);
        iPveChallengeTimePerDay = jceinputstream.read(iPveChallengeTimePerDay, 3, true);
        iPveChallengeCardLimit = jceinputstream.read(iPveChallengeCardLimit, 4, true);
        iPveChallengeLifeCount = jceinputstream.read(iPveChallengeLifeCount, 5, true);
        vPVEStageInfos = new Vector();
        // An empty TParabolaPVEStageInfo serves as the element template, so the stream knows which
        // type each element at tag 6 decodes to. The decoded vector then replaces this placeholder
        // list.
        TParabolaPVEStageInfo tParabolaPVEStageInfo = new TParabolaPVEStageInfo();
        vPVEStageInfos.addElement(tParabolaPVEStageInfo);
        vPVEStageInfos = jceinputstream.read(vPVEStageInfos, 6, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(ePVEType, 0);
        jceoutputstream.write(iPVEId, 1);
        jceoutputstream.write(sPVEName, 2);
        jceoutputstream.write(iPveChallengeTimePerDay, 3);
        jceoutputstream.write(iPveChallengeCardLimit, 4);
        jceoutputstream.write(iPveChallengeLifeCount, 5);
        // Tags 0 to 5 are already in the output by this point, so when the stage vector is null
        // the exception leaves a partly written struct in the stream.
        if (vPVEStageInfos == null) {
            throw new RuntimeException("require field is null");
        } else {
            jceoutputstream.write(vPVEStageInfos, 6);
            return;
        }
    }

    public int ePVEType;
    public int iPVEId;
    public String sPVEName;
    public int iPveChallengeTimePerDay;
    public int iPveChallengeCardLimit;
    public int iPveChallengeLifeCount;
    public Vector vPVEStageInfos;
}
