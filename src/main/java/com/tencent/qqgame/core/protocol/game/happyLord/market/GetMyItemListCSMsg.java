/*
 * Requests the player's own item list; the body is only the player ID from getPlayerID() inside
 * the size frame, and the constructor's playerID argument is ignored.
 */
package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 获取玩家自己的道具列表(CS)
 */
public class GetMyItemListCSMsg extends Msg {

    public GetMyItemListCSMsg(long playerID) {
        super(StoreConst.MSG_ID_GET_USER_ITEM, (short) 10);
        ifMarketMsgHead = true;
    }

    @Override
    protected byte[] writeMsgData() {

        BytesWriter bw = new BytesWriter();
        bw.writeSizeFlag();
        bw.writeInt(getPlayerID());
        bw.fillSizeFlag(false);
        return bw.toByteArray();
    }
}
