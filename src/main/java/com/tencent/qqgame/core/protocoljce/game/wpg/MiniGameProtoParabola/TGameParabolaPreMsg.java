/*
 * Frames an opaque byte-array payload as a JCE struct: a short at tag 0, a byte at tag 1 and the
 * payload at tag 2, all required on read and written in the same order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TGameParabolaPreMsg extends JceStruct {
    public byte nCmd;
    public short nVer;
    public byte[] sMsgData = new byte[0];

    public final String className() {
        return "MiniGameProtoParabola.TGameParabolaPreMsg";
    }

    public final boolean equals(Object obj) {
        TGameParabolaPreMsg tGameParabolaPreMsg = (TGameParabolaPreMsg) obj;
        return JceUtil.equals(this.nVer, tGameParabolaPreMsg.nVer) && JceUtil.equals(this.nCmd, tGameParabolaPreMsg.nCmd) && JceUtil.equals(this.sMsgData, tGameParabolaPreMsg.sMsgData);
    }

    public final void readFrom(JceInputStream jceInputStream) throws IOException {
        this.nVer = jceInputStream.read(this.nVer, 0, true);
        this.nCmd = jceInputStream.read(this.nCmd, 1, true);
        // If the required read of tag 2 throws, the field is left holding this empty array rather
        // than the previous message's payload.
        this.sMsgData = new byte[0];
        this.sMsgData = jceInputStream.read(this.sMsgData, 2, true);
    }

    public final void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.nVer, 0);
        jceOutputStream.write(this.nCmd, 1);
        jceOutputStream.write(this.sMsgData, 2);
    }
}
