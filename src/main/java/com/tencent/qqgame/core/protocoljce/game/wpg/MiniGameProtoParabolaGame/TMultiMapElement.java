/*
 * Pairs a map element id with a count at JCE tags 0 and 1, both required on read and written in
 * the same order. TParabolaMapInfo uses an empty instance of this type as the element template
 * when it decodes its element vector.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMultiMapElement extends JceStruct {


    public TMultiMapElement() {
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TMultiMapElement";
    }

    public boolean equals(Object o) {
        TMultiMapElement element = (TMultiMapElement) o;
        return JceUtil.equals(this.iMapElementId, element.iMapElementId)
                && JceUtil.equals(this.iCount, element.iCount);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        iMapElementId = jceinputstream.read(iMapElementId, 0, true);
        iCount = jceinputstream.read(iCount, 1, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(iMapElementId, 0);
        jceoutputstream.write(iCount, 1);
    }

    public int iMapElementId;
    public int iCount;
}
