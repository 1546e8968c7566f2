/*
 * Holds one level entry of a pet level table as three ints at JCE tags 0, 1 and 2. All three are
 * required on read and written without checks, and equals compares them in the same order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaGamePetLevelConfig extends JceStruct {

    public TParabolaGamePetLevelConfig() {
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TParabolaGamePetLevelConfig";
    }

    public boolean equals(Object o) {
        TParabolaGamePetLevelConfig config = (TParabolaGamePetLevelConfig) o;
        return JceUtil.equals(this.iLevel, config.iLevel)
                && JceUtil.equals(this.iExpNeeded, config.iExpNeeded) && JceUtil.equals(this.iUpgadeExp, config.iUpgadeExp);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        iLevel = jceinputstream.read(iLevel, 0, true);
        iExpNeeded = jceinputstream.read(iExpNeeded, 1, true);
        // A stream missing any of the three tags fails the read, since all of them are read as
        // required.
        iUpgadeExp = jceinputstream.read(iUpgadeExp, 2, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(iLevel, 0);
        jceoutputstream.write(iExpNeeded, 1);
        jceoutputstream.write(iUpgadeExp, 2);
    }

    public int iLevel;
    public int iExpNeeded;
    public int iUpgadeExp;
}
