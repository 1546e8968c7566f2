/*
 * Holds the outcome of one shot as a JCE struct: the hit position at tag 0, a vector of
 * TAttachEffToPet records at tag 1 and a vector of TAttachEffToMap records at tag 2. TAttachInfo
 * decodes a vector of these, so each instance sits between the attack and its individual hit
 * records.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TAttachResultPerShoot extends JceStruct {
    public TPositionInfo tHitPosition = new TPositionInfo();
    public Vector tHitPets = null;
    public Vector tHitMaps = null;

    public final String className() {
        return "MiniGameProtoParabola.TAttachResultPerShoot";
    }

    public final boolean equals(Object obj) {
        TAttachResultPerShoot tAttachResultPerShoot = (TAttachResultPerShoot) obj;
        return JceUtil.equals(this.tHitPosition, tAttachResultPerShoot.tHitPosition) && JceUtil.equals(this.tHitPets, tAttachResultPerShoot.tHitPets) && JceUtil.equals(this.tHitMaps, tAttachResultPerShoot.tHitMaps);
    }

    public final void readFrom(JceInputStream jceInputStream) throws IOException {
        // The position is replaced with a new object before the read so the nested struct decodes
        // into a fresh instance.
        this.tHitPosition = new TPositionInfo();
        this.tHitPosition = jceInputStream.read(this.tHitPosition, 0, true);
        // Sample elements tell the stream which element types to decode.
        this.tHitPets = new Vector();
        this.tHitPets.addElement(new TAttachEffToPet());
        this.tHitPets = jceInputStream.read(this.tHitPets, 1, true);
        this.tHitMaps = new Vector();
        this.tHitMaps.addElement(new TAttachEffToMap());
        this.tHitMaps = jceInputStream.read(this.tHitMaps, 2, true);
    }

    public final void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.tHitPosition, 0);
        // Both vectors are mandatory: a null pet list throws after tag 0 is written, and a null
        // map list throws after tags 0 and 1 are written.
        if (this.tHitPets != null) {
            jceOutputStream.write(this.tHitPets, 1);
            if (this.tHitMaps != null) {
                jceOutputStream.write(this.tHitMaps, 2);
                return;
            }
            throw new RuntimeException("require field is null");
        }
        throw new RuntimeException("require field is null");
    }
}
