/*
 * Builds a request to use a number of an item: player ID, user type, item ID and count, in a
 * size-framed body.
 */
package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 使用道具(CS)
 */
public class UseItemCSMsg extends Msg {

    private int itemId;
    private int itemNum;


    public UseItemCSMsg(int itemId, int itemNum) {
        super(StoreConst.MSG_ID_USE_ITEM, (short) 10);
        ifMarketMsgHead = true;
        this.itemId = itemId;
        this.itemNum = itemNum;
    }


    @Override
    protected byte[] writeMsgData() {
        BytesWriter bw = new BytesWriter();
        bw.writeSizeFlag();
        bw.writeInt(getPlayerID());
        // Negative user types are shifted by 256 as in the purchase request, so -2 is sent as 254.
        bw.writeInt(CommonData.userTypeID < 0 ? CommonData.userTypeID + 256 : CommonData.userTypeID);
        bw.writeInt(itemId);
        bw.writeInt(itemNum);
        bw.fillSizeFlag(false);
        return bw.toByteArray();
    }
}
