/*
 * Records progress through one PVE entry as ten ints at JCE tags 0 to 9, all required on read and
 * all written without checks. After the PVE id come the current stage and level, a challenge time,
 * a status value, a pet index, stage and level progress, challenge cards used and lives left.
 * equals compares all ten fields in tag order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaPVEProgress extends JceStruct {

    public TParabolaPVEProgress() {
        // eChaStatus is the only field set in the constructor, and the rest start at the Java
        // default of 0.
        eChaStatus = 0;
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TParabolaPVEProgress";
    }

    public boolean equals(Object o) {
        TParabolaPVEProgress progress = (TParabolaPVEProgress) o;
        return JceUtil.equals(this.iPVEId, progress.iPVEId)
                && JceUtil.equals(this.iCurStage, progress.iCurStage)
                && JceUtil.equals(this.iCurLevel, progress.iCurLevel)
                && JceUtil.equals(this.iPVEChallengeTime, progress.iPVEChallengeTime)
                && JceUtil.equals(this.eChaStatus, progress.eChaStatus)
                && JceUtil.equals(this.iChaPetIndex, progress.iChaPetIndex)
                && JceUtil.equals(this.iStageProgress, progress.iStageProgress)
                && JceUtil.equals(this.iLevelProgress, progress.iLevelProgress)
                && JceUtil.equals(this.iChallengeCardUsed, progress.iChallengeCardUsed)
                && JceUtil.equals(this.iLifeLeft, progress.iLifeLeft);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        iPVEId = jceinputstream.read(iPVEId, 0, true);
        iCurStage = jceinputstream.read(iCurStage, 1, true);
        iCurLevel = jceinputstream.read(iCurLevel, 2, true);
        iPVEChallengeTime = jceinputstream.read(iPVEChallengeTime, 3, true);
        // The reset to 0 only sets the default handed to the stream. Tag 4 is required, so a
        // missing tag fails the read rather than keeping 0.
        eChaStatus = 0;
        eChaStatus = jceinputstream.read(eChaStatus, 4, true);
        iChaPetIndex = jceinputstream.read(iChaPetIndex, 5, true);
        iStageProgress = jceinputstream.read(iStageProgress, 6, true);
        iLevelProgress = jceinputstream.read(iLevelProgress, 7, true);
        // A stream that ends after tag 8 fails on tag 9, since every tag here is required, and the
        // fields already read by then keep their new values.
        iChallengeCardUsed = jceinputstream.read(iChallengeCardUsed, 8, true);
        iLifeLeft = jceinputstream.read(iLifeLeft, 9, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        // Writes go out in tag order 0 to 9, matching readFrom.
        jceoutputstream.write(iPVEId, 0);
        jceoutputstream.write(iCurStage, 1);
        jceoutputstream.write(iCurLevel, 2);
        jceoutputstream.write(iPVEChallengeTime, 3);
        jceoutputstream.write(eChaStatus, 4);
        jceoutputstream.write(iChaPetIndex, 5);
        jceoutputstream.write(iStageProgress, 6);
        jceoutputstream.write(iLevelProgress, 7);
        jceoutputstream.write(iChallengeCardUsed, 8);
        jceoutputstream.write(iLifeLeft, 9);
    }

    public int iPVEId;
    public int iCurStage;
    public int iCurLevel;
    public int iPVEChallengeTime;
    public int eChaStatus;
    public int iChaPetIndex;
    public int iStageProgress;
    public int iLevelProgress;
    public int iChallengeCardUsed;
    public int iLifeLeft;
}
