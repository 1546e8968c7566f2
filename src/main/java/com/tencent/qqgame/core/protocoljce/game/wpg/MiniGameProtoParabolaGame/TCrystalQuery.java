/*
 * A JCE request struct that carries a single integer, iUin, at tag 0. It reads and writes that one
 * field, and equality compares it.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

/**
 *
 * 拱好友时的询问协议
 *
 **/
public final class TCrystalQuery extends JceStruct {
    public int iUin;

    public TCrystalQuery() {
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TCrystalQuery";
    }

    public boolean equals(Object o) {
        TCrystalQuery t = (TCrystalQuery) o;
        return JceUtil.equals(this.iUin, t.iUin);
    }

    /**
     * Reads tag 0 as a required int. The current value of iUin is passed as the default.
     */
    public void readFrom(JceInputStream _is) throws IOException {
        iUin = _is.read(this.iUin, 0, true);
    }

    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(iUin, 0);
    }

}
