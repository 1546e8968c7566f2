/*
 * A JCE request struct that wraps one nested TEquipItemIdentity at tag 0. The nested struct is
 * serialised through the stream's struct overloads, and equality is delegated to JceUtil.equals on
 * that field.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

/**
 *
 * 装备强化请求
 *
 **/
public final class TEquipEnhanceReq extends JceStruct {
    /**
     * This is initialised to a new instance so that it is not null before the first readFrom or
     * writeTo.
     */
    public TEquipItemIdentity tEquipment = new TEquipItemIdentity();

    public TEquipEnhanceReq() {
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TEquipEnhanceReq";
    }

    public boolean equals(Object o) {
        TEquipEnhanceReq t = (TEquipEnhanceReq) o;
        return JceUtil.equals(this.tEquipment, t.tEquipment);
    }

    public void readFrom(JceInputStream _is) throws IOException {
        // Assigns a fresh instance first, so the struct read that follows receives a non-null
        // object of the expected type and no data from an earlier read is carried over.
        tEquipment = new TEquipItemIdentity();
        tEquipment = _is.read(this.tEquipment, 0, true);
    }

    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(tEquipment, 0);
    }

}
