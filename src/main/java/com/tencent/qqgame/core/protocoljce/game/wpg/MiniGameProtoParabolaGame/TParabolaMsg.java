/*
 * Wraps a protocol message: a short version at tag 0, a short command at tag 1, an int result at
 * tag 2 and a byte payload at tag 3, all required on read. The payload is kept as raw bytes, and
 * this type does not interpret it.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaMsg extends JceStruct {

    public TParabolaMsg() {
        // The payload starts as an empty array, not null, so writeTo has a byte array to write for
        // tag 3 even when no payload is set.
        vecMsgData = new byte[0];
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TParabolaMsg";
    }

    public boolean equals(Object o) {
        TParabolaMsg msg = (TParabolaMsg) o;
        return JceUtil.equals(this.nVer, msg.nVer)
                && JceUtil.equals(this.nCmd, msg.nCmd)
                && JceUtil.equals(this.nRspResult, msg.nRspResult)
                && JceUtil.equals(this.vecMsgData, msg.vecMsgData);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        nVer = jceinputstream.read(nVer, 0, true);
        nCmd = jceinputstream.read(nCmd, 1, true);
        nRspResult = jceinputstream.read(nRspResult, 2, true);
        vecMsgData = new byte[0];
        vecMsgData = jceinputstream.read(vecMsgData, 3, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(nVer, 0);
        jceoutputstream.write(nCmd, 1);
        jceoutputstream.write(nRspResult, 2);
        jceoutputstream.write(vecMsgData, 3);
    }

    public short nVer;
    public short nCmd;
    public int nRspResult;
    public byte vecMsgData[];
}
