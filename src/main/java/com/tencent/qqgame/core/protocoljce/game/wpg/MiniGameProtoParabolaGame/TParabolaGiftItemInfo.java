/*
 * Describes a gift item as an id, a quantity and a name string at JCE tags 0, 1 and 2. All three
 * are required on read and written in tag order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaGiftItemInfo extends JceStruct {

    public TParabolaGiftItemInfo() {
        // strItemName starts as an empty string rather than null, so the value passed to the
        // stream as the tag 2 template, and written by writeTo, is a String even before a name is
        // set.
        strItemName = "";
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TParabolaGiftItemInfo";
    }

    public boolean equals(Object o) {
        TParabolaGiftItemInfo info = (TParabolaGiftItemInfo) o;
        return JceUtil.equals(this.iItemId, info.iItemId)
                && JceUtil.equals(this.iQuantity, info.iQuantity)
                && JceUtil.equals(this.strItemName, info.strItemName);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        iItemId = jceinputstream.read(iItemId, 0, true);
        iQuantity = jceinputstream.read(iQuantity, 1, true);
        strItemName = jceinputstream.read(strItemName, 2, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(iItemId, 0);
        jceoutputstream.write(iQuantity, 1);
        jceoutputstream.write(strItemName, 2);
    }

    public int iItemId;
    public int iQuantity;
    public String strItemName;
}
