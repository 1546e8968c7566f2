/*
 * Records one hit's effect as a five-field JCE struct: a short at tag 0, a byte at tag 1, then
 * three ints at tags 2 to 4. writeTo and readFrom use the same tag order, and every field is read
 * as required, so a stream missing any of them fails to decode.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TAttachEffToPet extends JceStruct {
    public int nDamageEffection = 0;
    public int nHitPointDamage;
    public int nHitPointLeft;
    public byte nPetIndex;
    public short nChair;

    public final String className() {
        return "MiniGameProtoParabola.TAttachEffToPet";
    }

    public final boolean equals(Object obj) {
        TAttachEffToPet tAttachEffToPet = (TAttachEffToPet) obj;
        return JceUtil.equals(this.nChair, tAttachEffToPet.nChair) && JceUtil.equals(this.nPetIndex, tAttachEffToPet.nPetIndex) && JceUtil.equals(this.nHitPointDamage, tAttachEffToPet.nHitPointDamage) && JceUtil.equals(this.nHitPointLeft, tAttachEffToPet.nHitPointLeft) && JceUtil.equals(this.nDamageEffection, tAttachEffToPet.nDamageEffection);
    }

    /**
     * Fields are taken in tag order 0 to 4, matching writeTo; changing a tag number here without
     * changing it there breaks round trips with peers.
     */
    public final void readFrom(JceInputStream jceInputStream) throws IOException {
        this.nChair = jceInputStream.read(this.nChair, 0, true);
        this.nPetIndex = jceInputStream.read(this.nPetIndex, 1, true);
        this.nHitPointDamage = jceInputStream.read(this.nHitPointDamage, 2, true);
        this.nHitPointLeft = jceInputStream.read(this.nHitPointLeft, 3, true);
        this.nDamageEffection = 0;
        this.nDamageEffection = jceInputStream.read(this.nDamageEffection, 4, true);
    }

    public final void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.nChair, 0);
        jceOutputStream.write(this.nPetIndex, 1);
        jceOutputStream.write(this.nHitPointDamage, 2);
        jceOutputStream.write(this.nHitPointLeft, 3);
        jceOutputStream.write(this.nDamageEffection, 4);
    }
}
