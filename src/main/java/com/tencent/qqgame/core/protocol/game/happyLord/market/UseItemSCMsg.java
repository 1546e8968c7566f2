package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class UseItemSCMsg extends GameSCMsg {
    public int result;
    public int itemId;
    public int itemCount;

    public UseItemSCMsg() {
    }

    public UseItemSCMsg(AbstractMsg scMsg) {
        copyFrom(scMsg);
    }

    @Override
    protected void copyFrom(AbstractMsg scMsg) {
        super.copyFrom(scMsg);
        if (scMsg == null || !(scMsg instanceof UseItemSCMsg)) {
            return;
        }
    }

    /**
     * Item ID and item count are read only when result is 0; otherwise they keep their previous
     * values. A failed read prints the trace and returns null.
     */
    public Object read(Object obj) {
        BytesReader dais = (BytesReader) obj;
        try {
            this.result = dais.readInt();
            if (this.result == 0) {
                this.itemId = dais.readInt();
                this.itemCount = dais.readInt();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }
}
