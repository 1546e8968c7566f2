/*
 * Wraps one int, iUin, under required tag 0 as a JCE struct; writeTo always writes it, readFrom
 * fails if the tag is missing, and equals compares just that field.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaSoMsgCSGameInfoSynReq extends JceStruct {
    public int iUin;

    public String className() {
        return "MiniGameProtoParabola.TParabolaSoMsgCSGameInfoSynReq";
    }

    public boolean equals(Object obj) {
        // Casts without a type test, so obj must be a TParabolaSoMsgCSGameInfoSynReq.
        return JceUtil.equals(this.iUin, ((TParabolaSoMsgCSGameInfoSynReq) obj).iUin);
    }

    public void readFrom(JceInputStream jceInputStream) throws IOException {
        this.iUin = jceInputStream.read(this.iUin, 0, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.iUin, 0);
    }
}
