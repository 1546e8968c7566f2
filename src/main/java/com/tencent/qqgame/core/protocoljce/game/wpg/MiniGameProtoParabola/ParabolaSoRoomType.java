/*
 * Carries two int fields as a JCE struct: writeTo emits them under tags 0 and 1, and readFrom
 * decodes the same tags in the same order, so a value written by one instance round-trips into
 * another.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class ParabolaSoRoomType extends JceStruct {
    public int iNumberOfPet;
    public int iRoomConfigIndex;

    public final String className() {
        return "MiniGameProtoParabola.ParabolaSoRoomType";
    }

    public final boolean equals(Object o) {
        ParabolaSoRoomType parabolaSoRoomType = (ParabolaSoRoomType) o;
        return JceUtil.equals(this.iNumberOfPet, parabolaSoRoomType.iNumberOfPet) && JceUtil.equals(this.iRoomConfigIndex, parabolaSoRoomType.iRoomConfigIndex);
    }

    /**
     * Both tags are read as required, so a stream that lacks either one fails the read instead of
     * leaving a default in place.
     */
    public final void readFrom(JceInputStream jceInputStream) throws IOException {
        this.iNumberOfPet = jceInputStream.read(this.iNumberOfPet, 0, true);
        this.iRoomConfigIndex = jceInputStream.read(this.iRoomConfigIndex, 1, true);
    }

    public final void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.iNumberOfPet, 0);
        jceOutputStream.write(this.iRoomConfigIndex, 1);
    }
}
