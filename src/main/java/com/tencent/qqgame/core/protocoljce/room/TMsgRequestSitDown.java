/*
 * Describes a sit-down request as a JCE struct of six short location fields and a string key,
 * tagged 0 to 6 in declaration order. Tags 0 to 4 are required on read, while nServerID and
 * sTableKey are optional. writeTo always writes tags 0 to 5 and writes tag 6 only when sTableKey
 * is non-null.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgRequestSitDown extends JceStruct {

    public short nZoneID;
    public short nRoomID;
    public short nTableID;
    public short nSeatID;
    public short nMode;
    public short nServerID;
    public String sTableKey;

    public TMsgRequestSitDown() {
        // Starting with an empty string rather than null means a new request does write tag 6.
        sTableKey = "";
    }

    @Override
    public String className() {
        return "MiniGameClientProto.TMsgRequestSitDown";
    }

    @Override
    public boolean equals(Object o) {
        TMsgRequestSitDown other = (TMsgRequestSitDown)o;
        return JceUtil.equals(nZoneID, other.nZoneID) && JceUtil.equals(nRoomID, other.nRoomID) && JceUtil.equals(nTableID, other.nTableID) && JceUtil.equals(nSeatID, other.nSeatID) && JceUtil.equals(nMode, other.nMode) && JceUtil.equals(nServerID, other.nServerID) && JceUtil.equals(sTableKey, other.sTableKey);
    }

    @Override
    public void readFrom(JceInputStream in) throws IOException {
        nZoneID = in.read(nZoneID, 0, true);
        nRoomID = in.read(nRoomID, 1, true);
        nTableID = in.read(nTableID, 2, true);
        nSeatID = in.read(nSeatID, 3, true);
        nMode = in.read(nMode, 4, true);
        // When tag 5 or 6 is missing, the read hands back the value passed in, so nServerID and
        // sTableKey keep what the object held before the call.
        nServerID = in.read(nServerID, 5, false);
        sTableKey = in.read(sTableKey, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream out) throws IOException {
        out.write(nZoneID, 0);
        out.write(nRoomID, 1);
        out.write(nTableID, 2);
        out.write(nSeatID, 3);
        out.write(nMode, 4);
        out.write(nServerID, 5);
        if(sTableKey != null) {
            out.write(sTableKey, 6);
        }
    }
}
