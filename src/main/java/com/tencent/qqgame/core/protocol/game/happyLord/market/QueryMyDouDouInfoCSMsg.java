/*
 * Asks the server for the player's doudou balance; the body holds only getPlayerID() inside the
 * size frame, and the playerID argument is not used.
 */
package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 查询用户斗斗信息(CS)
 */
public class QueryMyDouDouInfoCSMsg extends Msg {
    public QueryMyDouDouInfoCSMsg(long playerID) {
        super(StoreConst.MSG_ID_GET_USER_DOUDOU, (short) 10);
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
