/*
 * Holds a single level value at required JCE tag 0, and equals compares only that level, which is
 * the whole state.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

/**
 * 建筑
 */
public final class TParabolaBuilding extends JceStruct {

    public TParabolaBuilding() {
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TParabolaBuilding";
    }

    public boolean equals(Object o) {
        TParabolaBuilding building = (TParabolaBuilding) o;
        return JceUtil.equals(this.iLevel, building.iLevel);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        // readFrom and writeTo both use tag 0, so a level written and then read back comes through
        // unchanged.
        this.iLevel = jceinputstream.read(this.iLevel, 0, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(this.iLevel, 0);
    }

    public int iLevel;
}
