/*
 * Carries two ints as a required pair in a JCE struct, energeCost under tag 0 and energeLeft under
 * tag 1; both are always written and both must be present when read.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaSoMsgCSItemRepareCost extends JceStruct {
    public int energeCost;
    public int energeLeft;

    public String className() {
        return "MiniGameProtoParabola.TParabolaSoMsgCSItemRepareCost";
    }

    public boolean equals(Object obj) {
        TParabolaSoMsgCSItemRepareCost tParabolaSoMsgCSItemRepareCost = (TParabolaSoMsgCSItemRepareCost) obj;
        // Both fields must match; obj is cast without a type test, so it must be a
        // TParabolaSoMsgCSItemRepareCost.
        return JceUtil.equals(this.energeCost, tParabolaSoMsgCSItemRepareCost.energeCost) && JceUtil.equals(this.energeLeft, tParabolaSoMsgCSItemRepareCost.energeLeft);
    }

    public void readFrom(JceInputStream jceInputStream) throws IOException {
        // Tag 0 is read before tag 1, the order writeTo uses.
        this.energeCost = jceInputStream.read(this.energeCost, 0, true);
        this.energeLeft = jceInputStream.read(this.energeLeft, 1, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.energeCost, 0);
        jceOutputStream.write(this.energeLeft, 1);
    }
}
