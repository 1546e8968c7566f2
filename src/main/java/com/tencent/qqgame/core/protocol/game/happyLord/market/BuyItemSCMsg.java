/*
 * Holds the server's reply to an item purchase: read pulls a single int result code from the
 * reader, and copyFrom carries over only superclass state.
 */
package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class BuyItemSCMsg extends GameSCMsg {
    public int result;

    public BuyItemSCMsg() {
    }

    public BuyItemSCMsg(AbstractMsg scMsg) {
        copyFrom(scMsg);
    }

    @Override
    protected void copyFrom(AbstractMsg scMsg) {
        super.copyFrom(scMsg);
        if (scMsg == null || !(scMsg instanceof BuyItemSCMsg)) {
            return;
        }
    }

    public Object read(Object obj) {
        BytesReader dais = (BytesReader) obj;
        // A failed read prints the trace and still returns this, leaving result at its earlier
        // value.
        try {
            this.result = dais.readInt();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
