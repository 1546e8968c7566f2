/*
 * Submits the user's answer to a picture verification challenge together with the payment fields.
 * The constructor stores the order ID, operation type, session bytes, typed code, card ID and
 * password, amount and pwdBytes. writeMsgData then writes the player ID, order ID, operation type,
 * length-prefixed sid, pwdBytes after a fixed short, and the length-prefixed code, card ID and
 * password, ending with the amount.
 */
package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 提交图片验证码(CS)
 */
public class SendPayVerifyCodeCSMsg extends Msg {

    private int orderId;
    private byte operationType;
    private byte[] sid;
    private String verifyCode;
    private String cardId;
    private String cardPsw;
    private int amount;
    private byte[] pwdBytes;


    public SendPayVerifyCodeCSMsg(int orderId, byte operationType, byte[] sid, String verifyCode,
                                  String cardId, String cardPsw, int amount, byte[] pwdBytes) {
        super(StoreConst.MSG_ID_VERIFY_PICCODE, (short) 10);
        ifMarketMsgHead = true;
        this.orderId = orderId;
        this.operationType = operationType;
        this.sid = sid;
        this.verifyCode = verifyCode;
        this.cardId = cardId;
        this.cardPsw = cardPsw;
        this.amount = amount;
        this.pwdBytes = pwdBytes;
    }


    @Override
    protected byte[] writeMsgData() {
        // Each null field leaves its prefix at 0 with nothing after it; the sid prefix counts
        // bytes, while the three string prefixes come from length().
        short len1 = 0;
        short len2 = 0;
        short len3 = 0;
        short len4 = 0;
        if (sid != null)
            len1 = (short) sid.length;
        if (verifyCode != null)
            len2 = (short) verifyCode.length();
        if (cardId != null)
            len3 = (short) cardId.length();
        if (cardPsw != null)
            len4 = (short) cardPsw.length();
        BytesWriter bw = new BytesWriter();
        bw.writeSizeFlag();
        bw.writeInt(getPlayerID());
        bw.writeInt(orderId);
        bw.writeByte(operationType);
        bw.writeShort(len1);
        if (len1 > 0)
            bw.write(sid);

        //外挂等冗余信息
        bw.writeShort((short) 16);
        bw.write(pwdBytes);

        bw.writeShort(len2);
        if (len2 > 0)
            bw.write(verifyCode.getBytes());

        //密米支付相关字段
        bw.writeShort(len3);
        if (len3 > 0)
            bw.write(cardId.getBytes());
        bw.writeShort(len4);
        if (len4 > 0)
            bw.write(cardPsw.getBytes());
        bw.writeInt(amount);
        bw.fillSizeFlag(false);
        return bw.toByteArray();
    }
}
