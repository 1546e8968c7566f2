/*
 * Builds the outgoing market request for an item's payment URL. After a length slot it sends the
 * player ID, the user type as unsigned (e.g. -1 is sent as 255), a platform number and the item
 * ID.
 */
package com.tencent.qqgame.core.protocol.game.lord.market;

import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

// 获取道具URL
public class GetItemURLCSMsg extends Msg {
    private int itemId;

    public GetItemURLCSMsg(int itemId,long clientTimeStamp) {
        super(StoreConst.GetWapPayUrl,(short)10);
        ifMarketMsgHead = true;
        this.itemId = itemId;
    }

    protected byte[] writeMsgData() {
        BytesWriter bw = new BytesWriter();

        bw.writeSizeFlag();		//长度，待填

        bw.writeInt(getPlayerID());

        //userTypeID按无符号byte处理
        bw.writeInt(CommonData.userTypeID<0?(CommonData.userTypeID + 256):CommonData.userTypeID);

        //平台号
        bw.writeInt(69);

        bw.writeInt(itemId);
        // fillSizeFlag completes the length slot reserved by writeSizeFlag, so it must come after
        // the last field.
        bw.fillSizeFlag(false);
        return bw.toByteArray();
    }
}
