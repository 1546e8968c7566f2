/*
 * Packs one attack description into a JCE struct: an int type code, a nested position, two
 * doubles, an int id and a vector of per-shot results at tags 0 to 5. readFrom decodes each result
 * as a TAttachResultPerShoot, which in turn holds the hit records for pets and map cells, so one
 * decode walks that whole tree. writeTo emits the same tags and refuses a null result vector.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TAttachInfo extends JceStruct {
    public int eAttachInfoType = 0;
    public double iAttachStrenthX;
    public double iAttachStrenthY;
    public int iBombItemId;
    public TPositionInfo tAttachPosition = new TPositionInfo();
    public Vector vAttachResults = null;

    public final String className() {
        return "MiniGameProtoParabola.TAttachInfo";
    }

    public final boolean equals(Object obj) {
        TAttachInfo tAttachInfo = (TAttachInfo) obj;
        // The two doubles are boxed so JceUtil can compare them as objects.
        return JceUtil.equals(this.eAttachInfoType, tAttachInfo.eAttachInfoType) && JceUtil.equals(this.tAttachPosition, tAttachInfo.tAttachPosition) && JceUtil.equals(Double.valueOf(this.iAttachStrenthX), Double.valueOf(tAttachInfo.iAttachStrenthX)) && JceUtil.equals(Double.valueOf(this.iAttachStrenthY), Double.valueOf(tAttachInfo.iAttachStrenthY)) && JceUtil.equals(this.iBombItemId, tAttachInfo.iBombItemId) && JceUtil.equals(this.vAttachResults, tAttachInfo.vAttachResults);
    }

    public final void readFrom(JceInputStream jceInputStream) throws IOException {
        this.eAttachInfoType = 0;
        this.eAttachInfoType = jceInputStream.read(this.eAttachInfoType, 0, true);
        this.tAttachPosition = new TPositionInfo();
        this.tAttachPosition = jceInputStream.read(this.tAttachPosition, 1, true);
        this.iAttachStrenthX = jceInputStream.read(this.iAttachStrenthX, 2, true);
        this.iAttachStrenthY = jceInputStream.read(this.iAttachStrenthY, 3, true);
        this.iBombItemId = jceInputStream.read(this.iBombItemId, 4, true);
        // The sample element tells the stream which element type to decode.
        this.vAttachResults = new Vector();
        this.vAttachResults.addElement(new TAttachResultPerShoot());
        this.vAttachResults = jceInputStream.read(this.vAttachResults, 5, true);
    }

    public final void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.eAttachInfoType, 0);
        jceOutputStream.write(this.tAttachPosition, 1);
        jceOutputStream.write(this.iAttachStrenthX, 2);
        jceOutputStream.write(this.iAttachStrenthY, 3);
        jceOutputStream.write(this.iBombItemId, 4);
        // Tags 0 to 4 are already in the stream when this null check runs, so a null vector leaves
        // a partial struct written before the RuntimeException.
        if (this.vAttachResults != null) {
            jceOutputStream.write(this.vAttachResults, 5);
            return;
        }
        throw new RuntimeException("require field is null");
    }
}
