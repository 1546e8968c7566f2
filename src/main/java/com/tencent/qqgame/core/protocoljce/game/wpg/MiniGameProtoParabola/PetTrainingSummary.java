/*
 * Holds two int fields as a JCE struct, written and read under tags 0 and 1 in that order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class PetTrainingSummary extends JceStruct {
    public int iExpEarn;
    public int iPetIndex;

    public final String className() {
        return "MiniGameProtoParabola.PetTrainingSummary";
    }

    /**
     * Equality compares only these two ints through JceUtil, so two summaries with the same index
     * and gain are equal.
     */
    public final boolean equals(Object obj) {
        PetTrainingSummary petTrainingSummary = (PetTrainingSummary) obj;
        return JceUtil.equals(this.iPetIndex, petTrainingSummary.iPetIndex) && JceUtil.equals(this.iExpEarn, petTrainingSummary.iExpEarn);
    }

    /**
     * Both tags are required; the fields are overwritten in place, so one instance can be reused
     * across decodes.
     */
    public final void readFrom(JceInputStream jceInputStream) throws IOException {
        this.iPetIndex = jceInputStream.read(this.iPetIndex, 0, true);
        this.iExpEarn = jceInputStream.read(this.iExpEarn, 1, true);
    }

    public final void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.iPetIndex, 0);
        jceOutputStream.write(this.iExpEarn, 1);
    }
}
