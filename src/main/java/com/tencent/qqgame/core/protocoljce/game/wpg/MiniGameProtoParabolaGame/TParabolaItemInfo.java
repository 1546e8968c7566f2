/*
 * Holds an item id and a quantity at JCE tags 0 and 1, both required on read. It matches the first
 * two tags of TParabolaGiftItemInfo, which adds a name at tag 2.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaItemInfo extends JceStruct {

    public TParabolaItemInfo() {

    }

    public String className() {
        return "MiniGameProtoParabolaGame.TParabolaItemInfo";
    }

    public boolean equals(Object o) {
        TParabolaItemInfo info = (TParabolaItemInfo) o;
        return JceUtil.equals(this.iItemId, info.iItemId)
                && JceUtil.equals(this.iQuantity, info.iQuantity);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        // Fields are read in ascending tag order, matching the order in which writeTo emits them.
        iItemId = jceinputstream.read(iItemId, 0, true);
        iQuantity = jceinputstream.read(iQuantity, 1, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(iItemId, 0);
        jceoutputstream.write(iQuantity, 1);
    }

    public int iItemId;
    public int iQuantity;
}
