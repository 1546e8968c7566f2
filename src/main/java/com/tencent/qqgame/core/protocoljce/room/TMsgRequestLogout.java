/*
 * Encodes a single int, iTime, at required tag 0 of a JCE struct; it has the same field and tag as
 * the hello request but returns a different name from className.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgRequestLogout extends JceStruct {

    public int iTime;

    @Override
    public String className() {
        return "MiniGameClientProto.TMsgRequestLogout";
    }

    @Override
    public boolean equals(Object o) {
        TMsgRequestLogout other = (TMsgRequestLogout)o;
        return JceUtil.equals(iTime, other.iTime);
    }

    @Override
    public void readFrom(JceInputStream in) throws IOException {
        // Tag 0 is required, and the read and write tags must stay equal.
        iTime = in.read(iTime, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream out) throws IOException {
        out.write(iTime, 0);
    }

}
