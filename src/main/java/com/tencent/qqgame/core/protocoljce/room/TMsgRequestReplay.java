/*
 * Holds four shorts, nRoomID, nTableID, nSeatID and nMode, encoded as a JCE struct at tags 0 to 3
 * in that order. All four are required on read and written unconditionally, and equals compares
 * all four.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgRequestReplay extends JceStruct {

    public short nRoomID;
    public short nTableID;
    public short nSeatID;
    public short nMode;

    @Override
    public String className() {
        return "MiniGameClientProto.TMsgRequestReplay";
    }

    @Override
    public boolean equals(Object o) {
        TMsgRequestReplay other = (TMsgRequestReplay)o;
        return JceUtil.equals(nRoomID, other.nRoomID) && JceUtil.equals(nTableID, other.nTableID) && JceUtil.equals(nSeatID, other.nSeatID) && JceUtil.equals(nMode, other.nMode);
    }

    @Override
    public void readFrom(JceInputStream in) throws IOException {
        // Fields are identified by tag number, not call order. Changing a tag here without the
        // same change in writeTo would put values into the wrong fields or fail the required read.
        nRoomID = in.read(nRoomID, 0, true);
        nTableID = in.read(nTableID, 1, true);
        nSeatID = in.read(nSeatID, 2, true);
        nMode = in.read(nMode, 3, true);
    }

    @Override
    public void writeTo(JceOutputStream out) throws IOException {
        out.write(nRoomID, 0);
        out.write(nTableID, 1);
        out.write(nSeatID, 2);
        out.write(nMode, 3);
    }

}
