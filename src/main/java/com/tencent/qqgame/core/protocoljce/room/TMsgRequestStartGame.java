/*
 * Encodes one short, nRoomID, at tag 0 of a JCE struct; readFrom requires the tag, writeTo always
 * emits it, and equals compares only this field.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgRequestStartGame extends JceStruct {

    public short nRoomID;

    @Override
    public String className() {
        return "MiniGameClientProto.TMsgRequestStartGame";
    }

    @Override
    public boolean equals(Object o) {
        TMsgRequestStartGame other = (TMsgRequestStartGame)o;
        return JceUtil.equals(nRoomID, other.nRoomID);
    }

    @Override
    public void readFrom(JceInputStream in) throws IOException {
        // Tag 0 here and in writeTo must stay the same number, or encoded requests will not decode
        // back into nRoomID.
        nRoomID = in.read(nRoomID, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream out) throws IOException {
        out.write(nRoomID, 0);
    }

}
