/*
 * Identifies a table by zone, room and table shorts plus a string key, encoded as a JCE struct at
 * tags 0 to 3. Every field is required on read and written without a null check, and equals
 * compares all four.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgRequestUnLockTable extends JceStruct {

    public short nZoneID;
    public short nRoomID;
    public short nTableID;
    public String sTableKey;

    public TMsgRequestUnLockTable() {
        // sTableKey begins as an empty string because writeTo writes tag 3 with no null check,
        // unlike the sit-down request.
        sTableKey = "";
    }

    @Override
    public String className() {
        return "MiniGameClientProto.TMsgRequestUnLockTable";
    }

    @Override
    public boolean equals(Object o) {
        TMsgRequestUnLockTable other = (TMsgRequestUnLockTable)o;
        return JceUtil.equals(nZoneID, other.nZoneID) && JceUtil.equals(nRoomID, other.nRoomID) && JceUtil.equals(nTableID, other.nTableID) && JceUtil.equals(sTableKey, other.sTableKey);
    }

    @Override
    public void readFrom(JceInputStream in) throws IOException {
        nZoneID = in.read(nZoneID, 0, true);
        nRoomID = in.read(nRoomID, 1, true);
        nTableID = in.read(nTableID, 2, true);
        // Unlike in the sit-down request, the key is required here, so a stream without tag 3 does
        // not decode.
        sTableKey = in.read(sTableKey, 3, true);
    }

    @Override
    public void writeTo(JceOutputStream out) throws IOException {
        out.write(nZoneID, 0);
        out.write(nRoomID, 1);
        out.write(nTableID, 2);
        out.write(sTableKey, 3);
    }

}
