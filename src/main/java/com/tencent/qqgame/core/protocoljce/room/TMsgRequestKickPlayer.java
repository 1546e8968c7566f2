/*
 * Wraps a single int, iKickedUin, as a JCE struct written and read at tag 0; equals compares only
 * that field, so two requests naming the same value are equal.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgRequestKickPlayer extends JceStruct {

    public int iKickedUin;

    @Override
    public String className() {
        return "MiniGameClientProto.TMsgRequestKickPlayer";
    }

    @Override
    public boolean equals(Object o) {
        TMsgRequestKickPlayer other = (TMsgRequestKickPlayer)o;
        return JceUtil.equals(iKickedUin, other.iKickedUin);
    }

    @Override
    public void readFrom(JceInputStream in) throws IOException {
        // Tag 0 is required here and writeTo emits the same tag, so the two methods must change
        // together.
        iKickedUin = in.read(iKickedUin, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream out) throws IOException {
        out.write(iKickedUin, 0);
    }

}
