/*
 * Holds the enemies of one PVE level as a required vector of TParabolaNPCPetInfo at JCE tag 0, its
 * only field. The vector is null until it is set or read, and writeTo throws a RuntimeException
 * instead of writing while it is still null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TParabolaPVELevelInfo extends JceStruct {

    public TParabolaPVELevelInfo() {
        vEnemyPetInfos = null;
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TParabolaPVELevelInfo";
    }

    public boolean equals(Object o) {
        TParabolaPVELevelInfo info = (TParabolaPVELevelInfo) o;
        return JceUtil.equals(this.vEnemyPetInfos, info.vEnemyPetInfos);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        // The one-element vector holding an empty TParabolaNPCPetInfo is only the element
        // template, and after a successful read the stream's result replaces it.
        vEnemyPetInfos = new Vector();
        TParabolaNPCPetInfo tParabolaNPCPetInfo = new TParabolaNPCPetInfo();
        vEnemyPetInfos.addElement(tParabolaNPCPetInfo);
        vEnemyPetInfos = jceinputstream.read(vEnemyPetInfos, 0, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        if (vEnemyPetInfos == null) {
            throw new RuntimeException("require field is null");
        } else {
            jceoutputstream.write(vEnemyPetInfos, 0);
            return;
        }
    }

    public Vector vEnemyPetInfos;
}
