/*
 * Parses a payment reply that may carry a picture verification step: an int result, then for
 * selected codes an order ID, a session block and picture bytes, with each byte block preceded by
 * a short length.
 */
package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class GetVerifyCodeSCMsg extends GameSCMsg {
    public int result;
    public int orderId;
    public byte[] sid;
    public byte[] verifyPic;

    public GetVerifyCodeSCMsg() {
    }

    public GetVerifyCodeSCMsg(AbstractMsg scMsg) {
        copyFrom(scMsg);
    }

    @Override
    protected void copyFrom(AbstractMsg scMsg) {
        super.copyFrom(scMsg);
        if (scMsg == null || !(scMsg instanceof GetVerifyCodeSCMsg)) {
            return;
        }
    }

    public Object read(Object obj) {
        BytesReader dais = (BytesReader) obj;
        try {
            this.result = dais.readInt();
            // Besides 0, the codes for picture returned, picture expired, picture not verified and
            // insufficient amount also carry the payload; any other code leaves orderId, sid and
            // verifyPic as they were.
            if (result == 0 || result == StoreConst.RET_PAY_RETURN_PIC_CODE || result == StoreConst.RET_PAY_PIC_CODE_EXPIRED
                    || result == StoreConst.RET_PAY_VERIFY_PIC_CODE_ERROR || result == StoreConst.RET_PAY_INSUFFICIENT_AMOUNT) {
                this.orderId = dais.readInt();
                this.sid = new byte[dais.readShort()];
                dais.read(sid);
                this.verifyPic = new byte[dais.readShort()];
                dais.read(verifyPic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
