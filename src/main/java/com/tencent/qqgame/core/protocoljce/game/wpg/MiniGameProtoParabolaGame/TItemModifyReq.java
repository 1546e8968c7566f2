/*
 * Carries an item modification request as four int fields at JCE tags 0 to 3. readFrom and writeTo
 * use the same tag numbers, so a struct written by writeTo is read back field for field by
 * readFrom. Tags 0 and 1 are read as required and tags 2 and 3 as optional.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TItemModifyReq extends JceStruct {

    public TItemModifyReq() {

    }

    public String className() {
        return "MiniGameProtoParabolaGame.TItemModifyReq";
    }

    public boolean equals(Object o) {
        TItemModifyReq req = (TItemModifyReq) o;
        return JceUtil.equals(this.eModifyType, req.eModifyType)
                && JceUtil.equals(this.iItemIndex, req.iItemIndex)
                && JceUtil.equals(this.iItemUseCount, req.iItemUseCount)
                && JceUtil.equals(this.iTargetIndex, req.iTargetIndex);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        eModifyType = 0;
        eModifyType = jceinputstream.read(eModifyType, 0, true);
        iItemIndex = jceinputstream.read(iItemIndex, 1, true);
        // Tags 2 and 3 are optional, and the current field value is passed as the default, so when
        // either tag is absent a fresh instance keeps 0 in that field.
        iItemUseCount = jceinputstream.read(iItemUseCount, 2, false);
        iTargetIndex = jceinputstream.read(iTargetIndex, 3, false);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(eModifyType, 0);
        jceoutputstream.write(iItemIndex, 1);
        jceoutputstream.write(iItemUseCount, 2);
        jceoutputstream.write(iTargetIndex, 3);
    }

    public int eModifyType = 0;
    public int iItemIndex;
    public int iItemUseCount;
    public int iTargetIndex;
}
