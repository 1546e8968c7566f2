/*
 * Carries one item-use record as a JCE struct: a chair, a pet index, an item index and an item id,
 * as four required fields under tags 0 to 3. writeTo emits them in tag order and readFrom reads
 * them back in that order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TItemUsageInfo extends JceStruct {
    public short nChair;
    public int nItemId;
    public short nItemIndex;
    public byte nPetIndex;

    public String className() {
        return "MiniGameProtoParabola.TItemUsageInfo";
    }

    public boolean equals(Object obj) {
        TItemUsageInfo tItemUsageInfo = (TItemUsageInfo) obj;
        // Assumes obj is a TItemUsageInfo, since it is cast without a type test; fields are
        // compared in tag order.
        return JceUtil.equals(this.nChair, tItemUsageInfo.nChair) && JceUtil.equals(this.nPetIndex, tItemUsageInfo.nPetIndex) && JceUtil.equals(this.nItemIndex, tItemUsageInfo.nItemIndex) && JceUtil.equals(this.nItemId, tItemUsageInfo.nItemId);
    }

    public void readFrom(JceInputStream jceInputStream) throws IOException {
        // Each read is required, so a stream lacking any of tags 0 to 3 fails to decode.
        this.nChair = jceInputStream.read(this.nChair, 0, true);
        this.nPetIndex = jceInputStream.read(this.nPetIndex, 1, true);
        this.nItemIndex = jceInputStream.read(this.nItemIndex, 2, true);
        this.nItemId = jceInputStream.read(this.nItemId, 3, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.nChair, 0);
        jceOutputStream.write(this.nPetIndex, 1);
        jceOutputStream.write(this.nItemIndex, 2);
        jceOutputStream.write(this.nItemId, 3);
    }
}
