/*
 * Describes an item purchase as four integers: the item id, the count, the coin type and the coin
 * cost. It is serialised with the JCE stream classes, where each field has a fixed numeric tag
 * from 0 to 3. readFrom and writeTo must use matching tags and types so that both sides of the
 * exchange decode the same fields.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

/**
 *
 * 购买道具输入
 *
 **/
public final class TBuyItemUseGold extends JceStruct {
    public int iItemId;
    public int iBuyCount;
    /**
     * This starts at 0 when the object is constructed, and readFrom also uses 0 as its default.
     */
    public int eCoinType = 0;
    public int iCoinCost;

    public TBuyItemUseGold() {
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TBuyItemUseGold";
    }

    /**
     * Compares all four fields in order and is true only when every one of them is equal.
     */
    public boolean equals(Object o) {
        TBuyItemUseGold t = (TBuyItemUseGold) o;
        return JceUtil.equals(this.iItemId, t.iItemId)
                && JceUtil.equals(this.iBuyCount, t.iBuyCount)
                && JceUtil.equals(this.eCoinType, t.eCoinType)
                && JceUtil.equals(this.iCoinCost, t.iCoinCost);
    }

    public void readFrom(JceInputStream _is) throws IOException {
        iItemId = _is.read(this.iItemId, 0, true);
        iBuyCount = _is.read(this.iBuyCount, 1, true);
        // Unlike the other fields, the default passed here is the literal 0 rather than the
        // current field value. The tag is still read as required.
        eCoinType = _is.read(0, 2, true);
        iCoinCost = _is.read(this.iCoinCost, 3, true);
    }

    /**
     * Writes tags 0 to 3 in the same order and with the same meanings that readFrom reads, so a
     * change to one method needs the same change in the other.
     */
    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(iItemId, 0);
        _os.write(iBuyCount, 1);
        _os.write(eCoinType, 2);
        _os.write(iCoinCost, 3);
    }

}
