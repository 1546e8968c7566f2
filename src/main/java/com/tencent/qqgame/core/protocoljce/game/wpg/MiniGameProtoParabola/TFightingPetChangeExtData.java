/*
 * Carries a boolean flag and a byte as a JCE struct at tags 0 and 1; the flag starts as true and
 * the byte as 0 until a decode or a caller changes them.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TFightingPetChangeExtData extends JceStruct {
    public boolean bNeedToBeChange = true;
    public byte nPetToBeChanged;

    public final String className() {
        return "MiniGameProtoParabola.TFightingPetChangeExtData";
    }

    public final boolean equals(Object obj) {
        TFightingPetChangeExtData tFightingPetChangeExtData = (TFightingPetChangeExtData) obj;
        return JceUtil.equals(this.bNeedToBeChange, tFightingPetChangeExtData.bNeedToBeChange) && JceUtil.equals(this.nPetToBeChanged, tFightingPetChangeExtData.nPetToBeChanged);
    }

    public final void readFrom(JceInputStream jceInputStream) throws IOException {
        this.bNeedToBeChange = jceInputStream.read(this.bNeedToBeChange, 0, true);
        // Tag 1 is read as optional, so when the sender omits it the field keeps its current value
        // instead of failing, even though writeTo always emits it.
        this.nPetToBeChanged = jceInputStream.read(this.nPetToBeChanged, 1, false);
    }

    public final void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.bNeedToBeChange, 0);
        jceOutputStream.write(this.nPetToBeChanged, 1);
    }
}
