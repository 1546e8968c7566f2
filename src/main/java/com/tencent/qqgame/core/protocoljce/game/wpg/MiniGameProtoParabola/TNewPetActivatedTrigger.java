/*
 * Wraps two ints for JCE encoding, a new pet id under tag 0 and a new pet index under tag 1; both
 * are required on read and always written, and equals compares both.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TNewPetActivatedTrigger extends JceStruct {
    public int iNewPetId;
    public int iNewPetIndex;

    public String className() {
        return "MiniGameProtoParabola.TNewPetActivatedTrigger";
    }

    public boolean equals(Object obj) {
        // The cast assumes obj is this class.
        TNewPetActivatedTrigger tNewPetActivatedTrigger = (TNewPetActivatedTrigger) obj;
        return JceUtil.equals(this.iNewPetId, tNewPetActivatedTrigger.iNewPetId) && JceUtil.equals(this.iNewPetIndex, tNewPetActivatedTrigger.iNewPetIndex);
    }

    public void readFrom(JceInputStream jceInputStream) throws IOException {
        // Tag 0 is read before tag 1, matching the order writeTo emits them.
        this.iNewPetId = jceInputStream.read(this.iNewPetId, 0, true);
        this.iNewPetIndex = jceInputStream.read(this.iNewPetIndex, 1, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.iNewPetId, 0);
        jceOutputStream.write(this.iNewPetIndex, 1);
    }
}
