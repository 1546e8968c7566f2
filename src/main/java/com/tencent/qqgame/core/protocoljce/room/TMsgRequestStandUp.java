/*
 * Wraps one short, nRoomID, in a JCE struct at required tag 0; its shape matches the start-game
 * request and only className differs.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgRequestStandUp extends JceStruct {

    public short nRoomID;

    @Override
    public String className() {
        return "MiniGameClientProto.TMsgRequestStandUp";
    }

    @Override
    public boolean equals(Object o) {
        TMsgRequestStandUp other = (TMsgRequestStandUp)o;
        return JceUtil.equals(nRoomID, other.nRoomID);
    }

    @Override
    public void readFrom(JceInputStream in) throws IOException {
        // A stream without tag 0 fails here instead of leaving nRoomID unchanged.
        nRoomID = in.read(nRoomID, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream out) throws IOException {
        out.write(nRoomID, 0);
    }

}
