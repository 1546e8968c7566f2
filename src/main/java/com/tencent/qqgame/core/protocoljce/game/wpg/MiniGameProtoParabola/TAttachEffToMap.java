/*
 * Describes one map effect as a JCE struct: a nested position at tag 0, a byte at tag 1 and an int
 * at tag 2, written and read in that tag order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TAttachEffToMap extends JceStruct {
    public byte nMapInfo;
    public int nMapStatus = 0;
    public TPositionInfo tMapPosition = new TPositionInfo();

    public final String className() {
        return "MiniGameProtoParabola.TAttachEffToMap";
    }

    public final boolean equals(Object obj) {
        TAttachEffToMap tAttachEffToMap = (TAttachEffToMap) obj;
        // Equality compares the nested position through JceUtil along with both numbers.
        return JceUtil.equals(this.tMapPosition, tAttachEffToMap.tMapPosition) && JceUtil.equals(this.nMapInfo, tAttachEffToMap.nMapInfo) && JceUtil.equals(this.nMapStatus, tAttachEffToMap.nMapStatus);
    }

    public final void readFrom(JceInputStream jceInputStream) throws IOException {
        // A fresh position object is handed to the stream as the target for the nested struct, so
        // nothing from an earlier decode carries over.
        this.tMapPosition = new TPositionInfo();
        this.tMapPosition = jceInputStream.read(this.tMapPosition, 0, true);
        this.nMapInfo = jceInputStream.read(this.nMapInfo, 1, true);
        this.nMapStatus = 0;
        this.nMapStatus = jceInputStream.read(this.nMapStatus, 2, true);
    }

    public final void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.tMapPosition, 0);
        jceOutputStream.write(this.nMapInfo, 1);
        jceOutputStream.write(this.nMapStatus, 2);
    }
}
