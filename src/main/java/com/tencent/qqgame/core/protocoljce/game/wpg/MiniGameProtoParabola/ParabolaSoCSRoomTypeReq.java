/*
 * Serializes one required integer, iUin, as a JCE struct under tag 0. readFrom and writeTo use the
 * same tag, so a written request decodes back to the same value.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

/**
 * 房间类型请求
 */

public final class ParabolaSoCSRoomTypeReq extends JceStruct {

    public int iUin;

    @Override
    public boolean equals(Object o) {
        ParabolaSoCSRoomTypeReq p = (ParabolaSoCSRoomTypeReq) o;
        return (JceUtil.equals(this.iUin, p.iUin));
    }

    @Override
    public void readFrom(JceInputStream _is) throws IOException {
        // Passes true as the required flag, marking tag 0 as mandatory. The current field value is
        // passed as the type hint.
        this.iUin = _is.read(this.iUin, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(this.iUin, 0);
    }

    @Override
    public String className() {
        return "MiniGameProtoParabola.ParabolaSoCSRoomTypeReq";
    }
}
