/*
 * Serializes a purchase request for the market server. The constructor stores the item, count,
 * payment type, card fields, amount and pwdBytes, and writeMsgData lays them out in a fixed order
 * between writeSizeFlag and fillSizeFlag. The player ID and user type are read from shared state
 * when the body is written, not at construction.
 */
package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 续购道具(CS)
 */
public class BuyItemCSMsg extends Msg {

    private int itemId;
    private int num;
    private byte payType;
    private String cardId;
    private String cardPsw;
    private int amount;
    private byte[] pwdBytes;


    public BuyItemCSMsg(int itemId, int num, byte payType, String cardId, String cardPsw, int amount, byte[] pwdBytes) {
        super(StoreConst.MSG_ID_BUY_ITEM, (short) 10);
        ifMarketMsgHead = true;
        this.itemId = itemId;
        this.num = num;
        this.payType = payType;
        this.cardId = cardId;
        this.cardPsw = cardPsw;
        this.amount = amount;
        this.pwdBytes = pwdBytes;
    }


    @Override
    protected byte[] writeMsgData() {
        // Both length prefixes start at 0, so a null card ID or password goes out as a zero prefix
        // with no bytes after it.
        short len1 = 0;
        short len3 = 0;
        if (cardId != null)
            len1 = (short) cardId.length();
        if (cardPsw != null)
            len3 = (short) cardPsw.length();
        BytesWriter bw = new BytesWriter();
        bw.writeSizeFlag();
        bw.writeInt(getPlayerID());
        // A negative user type is shifted up by 256, so -1 is sent as 255; zero and positive
        // values pass unchanged.
        bw.writeInt(CommonData.userTypeID < 0 ? CommonData.userTypeID + 256 : CommonData.userTypeID);
        bw.writeByte(payType);
        bw.writeInt(itemId);
        bw.writeInt(num);

        //外挂等冗余信息
        bw.writeShort((short) 16);
        bw.write(pwdBytes);

        //密米支付相关字段
        bw.writeShort(len1);
        if (len1 > 0)
            bw.write(cardId.getBytes());
        bw.writeShort(len3);
        if (len3 > 0)
            bw.write(cardPsw.getBytes());
        bw.writeInt(amount);
        bw.fillSizeFlag(false);
        return bw.toByteArray();
    }
}
