/*
 * Builds the request for an item's download link: player ID, user type, a fixed int and the item
 * ID, written inside the writer's size frame.
 */
package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 获取道具下载链接(CS)
 */
public class GetItemURLCSMsg extends Msg {

    private int itemId;


    /**
     * The playerID argument is not stored; the body takes the ID from getPlayerID() when it is
     * written.
     */
    public GetItemURLCSMsg(int itemId, long playerID) {
        super(StoreConst.GetWapPayUrl, (short) 10);
        ifMarketMsgHead = true;
        this.itemId = itemId;
    }


    @Override
    protected byte[] writeMsgData() {

        BytesWriter bw = new BytesWriter();
        bw.writeSizeFlag();
        bw.writeInt(getPlayerID());
        bw.writeInt(CommonData.userTypeID < 0 ? CommonData.userTypeID + 256 : CommonData.userTypeID);
        bw.writeInt(173);
        bw.writeInt(itemId);
        bw.fillSizeFlag(false);
        return bw.toByteArray();
    }
}
