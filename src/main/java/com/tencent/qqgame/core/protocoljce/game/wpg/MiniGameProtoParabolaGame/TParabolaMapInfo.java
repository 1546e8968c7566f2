/*
 * Describes a map by its id at tag 0 and a required vector of TMultiMapElement entries at tag 1.
 * The vector starts as null in the constructor, so a caller must assign it before writeTo, which
 * throws a RuntimeException while it is still null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TParabolaMapInfo extends JceStruct {

    public TParabolaMapInfo() {
        vMapElements = null;
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TParabolaMapInfo";
    }

    public boolean equals(Object o) {
        TParabolaMapInfo info = (TParabolaMapInfo) o;
        return JceUtil.equals(this.iMapId, info.iMapId) && JceUtil.equals(this.vMapElements, info.vMapElements);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        iMapId = jceinputstream.read(iMapId, 0, true);
        // The stream decodes a vector by the type of its element template, so a one-element vector
        // holding an empty TMultiMapElement is built here and then replaced by the decoded list.
        vMapElements = new Vector();
        TMultiMapElement mapElement = new TMultiMapElement();
        vMapElements.addElement(mapElement);
        vMapElements = jceinputstream.read(vMapElements, 1, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(iMapId, 0);
        if (vMapElements == null) {
            throw new RuntimeException("require field is null");
        } else {
            jceoutputstream.write(vMapElements, 1);
            return;
        }
    }

    public int iMapId;
    public Vector vMapElements;
}
