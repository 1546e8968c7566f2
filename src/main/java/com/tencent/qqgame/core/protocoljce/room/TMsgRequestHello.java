/*
 * Carries one int, iTime, as a JCE struct for a room message; writeTo encodes it under tag 0 and
 * readFrom decodes it from that tag, which is marked required.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgRequestHello extends JceStruct {

    public int iTime;

    @Override
    public String className() {
        return "MiniGameClientProto.TMsgRequestHello";
    }

    @Override
    public boolean equals(Object o) {
        TMsgRequestHello other = (TMsgRequestHello)o;
        return JceUtil.equals(iTime, other.iTime);
    }

    @Override
    public void readFrom(JceInputStream in) throws IOException {
        // Because tag 0 is required, a stream without it makes the read fail rather than leaving
        // iTime unchanged; the tag must stay equal to the one used in writeTo.
        iTime = in.read(iTime, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream out) throws IOException {
        out.write(iTime, 0);
    }

}
