/*
 * Pairs an int trigger code at tag 0 with an optional byte array at tag 1 in a JCE struct.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TGameResultTrigger extends JceStruct {
    public int eTriggerType = 0;
    public byte[] vecData = new byte[0];

    public final String className() {
        return "MiniGameProtoParabola.TGameResultTrigger";
    }

    public final boolean equals(Object obj) {
        TGameResultTrigger tGameResultTrigger = (TGameResultTrigger) obj;
        return JceUtil.equals(this.eTriggerType, tGameResultTrigger.eTriggerType) && JceUtil.equals(this.vecData, tGameResultTrigger.vecData);
    }

    public final void readFrom(JceInputStream jceInputStream) throws IOException {
        this.eTriggerType = 0;
        this.eTriggerType = jceInputStream.read(this.eTriggerType, 0, true);
        // Resetting to an empty array first means a stream without tag 1 leaves an empty array
        // here, not data from an earlier decode.
        this.vecData = new byte[0];
        this.vecData = jceInputStream.read(this.vecData, 1, false);
    }

    public final void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.eTriggerType, 0);
        // A null array is simply left out, so after a round trip the reader sees an empty array
        // rather than null.
        if (this.vecData != null) {
            jceOutputStream.write(this.vecData, 1);
        }
    }
}
