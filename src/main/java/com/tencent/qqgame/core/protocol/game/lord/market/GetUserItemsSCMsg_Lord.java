/*
 * Parses the market reply listing the player's items into parallel arrays indexed by item. When
 * the result code is 0, it reads a short count, then four ints and a parameter string for each
 * item.
 */
package com.tencent.qqgame.core.protocol.game.lord.market;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.Tools;

public class GetUserItemsSCMsg_Lord extends GameSCMsg {
    //结果
    public int result;

    public int[] itemId;
    public int[] itemCount;
    public int[] expireTimeStamp;
    public int[] updateTimeStamp;
    public String[] parameter;

    public GetUserItemsSCMsg_Lord() {
    }

    public GetUserItemsSCMsg_Lord(AbstractMsg abstractMsg) {
        copyFrom(abstractMsg);
    }

    protected void copyFrom(AbstractMsg abstractMsg) {
        super.copyFrom(abstractMsg);

        if (abstractMsg != null && (abstractMsg instanceof GetUserItemsSCMsg_Lord)) {
        }
    }

    /**
     * Returns this whether or not parsing succeeds. Exceptions are swallowed without output, so a
     * failed read leaves arrays null or partly filled.
     */
    public Object read(Object obj) {
        BytesReader br = (BytesReader) obj;

        try {
            result = br.readInt();
            if (result == 0) {
                // A count of 0 yields empty arrays; a negative count throws on allocation and ends
                // parsing in the catch.
                short numCount = br.readShort();
                itemId = new int[numCount];
                itemCount = new int[numCount];
                expireTimeStamp = new int[numCount];
                updateTimeStamp = new int[numCount];
                parameter = new String[numCount];
                for (short i = 0; i < numCount; i++) {
                    itemId[i] = br.readInt();
                    itemCount[i] = br.readInt();
                    expireTimeStamp[i] = br.readInt();
                    updateTimeStamp[i] = br.readInt();
                    parameter[i] = Tools.getUTF8StrFromArr2(br);
                }
            }
        } catch (Exception e) {
        }
        return this;
    }
}
