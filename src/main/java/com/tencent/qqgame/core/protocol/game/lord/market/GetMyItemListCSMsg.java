/*
 * Builds the outgoing market request for the player's own items, sending a length slot, the player
 * ID and the brand ID passed in.
 */
package com.tencent.qqgame.core.protocol.game.lord.market;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

//获取自己的物品
public class GetMyItemListCSMsg extends Msg {
	protected int gameID;

    /**
     * brandID is stored as gameID and sent as the second field.
     */
    public GetMyItemListCSMsg(long userId, int brandID) {
        super(StoreConst.MSG_ID_GET_USER_ITEM,(short)10);

        this.gameID = brandID;
        ifMarketMsgHead = true;
    }

    @Override
    protected byte[] writeMsgData() {
        BytesWriter bw = new BytesWriter();

        bw.writeSizeFlag();		//长度，待填
        bw.writeInt(getPlayerID());
        bw.writeInt( gameID );

        bw.fillSizeFlag(false);
        return bw.toByteArray();
    }

}
