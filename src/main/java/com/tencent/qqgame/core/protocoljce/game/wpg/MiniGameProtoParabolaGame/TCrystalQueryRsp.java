/*
 * A JCE response struct holding two integer counts, iCrystal at tag 0 and iShell at tag 1. Both
 * are written and read as required fields in tag order, and equality requires both fields to
 * match.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TCrystalQueryRsp extends JceStruct {
    public int iCrystal;
    public int iShell;

    public TCrystalQueryRsp() {
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TCrystalQueryRsp";
    }

    public boolean equals(Object o) {
        TCrystalQueryRsp t = (TCrystalQueryRsp) o;
        return JceUtil.equals(this.iCrystal, t.iCrystal)
                && JceUtil.equals(this.iShell, t.iShell);
    }

    /**
     * The tags must line up with writeTo: 0 for iCrystal and 1 for iShell. Swapping them would
     * exchange the two counts without any error.
     */
    public void readFrom(JceInputStream _is) throws IOException {
        iCrystal = _is.read(this.iCrystal, 0, true);
        iShell = _is.read(this.iShell, 1, true);
    }

    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(iCrystal, 0);
        _os.write(iShell, 1);
    }

}
