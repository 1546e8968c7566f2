/*
 * Parses the player's item list: an int result and, when it is 0, a short count followed by that
 * many records. Each record holds the item ID, count, expiry and update timestamps and a UTF-8
 * parameter string, stored in parallel arrays indexed alike.
 */
package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.Tools;

public class GetUserItemsSCMsg extends GameSCMsg {
    public int result;
    public int[] itemId;
    public int[] itemCount;
    public int[] expireTimeStamp;
    public int[] updateTimeStamp;
    public String[] parameter;

    public GetUserItemsSCMsg() {
    }

    public GetUserItemsSCMsg(AbstractMsg scMsg) {
        copyFrom(scMsg);
    }

    @Override
    protected void copyFrom(AbstractMsg scMsg) {
        super.copyFrom(scMsg);
        if (scMsg == null || !(scMsg instanceof GetUserItemsSCMsg)) {
            return;
        }
    }

    public Object read(Object obj) {
        BytesReader dais = (BytesReader) obj;
        try {
            result = dais.readInt();
            if (result == 0) {
                // All five arrays are allocated before the loop, so a read that fails on record k
                // leaves entries k onward at 0 or null.
                short num = dais.readShort();
                itemId = new int[num];
                itemCount = new int[num];
                expireTimeStamp = new int[num];
                updateTimeStamp = new int[num];
                parameter = new String[num];
                for (short i = 0; i < num; i++) {
                    itemId[i] = dais.readInt();
                    itemCount[i] = dais.readInt();
                    expireTimeStamp[i] = dais.readInt();
                    updateTimeStamp[i] = dais.readInt();
                    parameter[i] = Tools.getUTF8StrFromArr2(dais);
                }
            }
        } catch (Exception e) {

        }
        // Exceptions are dropped silently, and this is returned either way.
        return this;
    }
}
