/*
 * Parses the reply to a doudou balance query: an int result, then the balance only when the result
 * is 0.
 */
package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class GetMyDouDouInfoSCMsg extends GameSCMsg {
    public int result;
    public long doudou;

    public GetMyDouDouInfoSCMsg() {
    }

    public GetMyDouDouInfoSCMsg(AbstractMsg scMsg) {
        copyFrom(scMsg);
    }

    @Override
    protected void copyFrom(AbstractMsg scMsg) {
        super.copyFrom(scMsg);
        if (scMsg == null || !(scMsg instanceof GetMyDouDouInfoSCMsg)) {
            return;
        }
    }

    public Object read(Object obj) {
        BytesReader dais = (BytesReader) obj;
        try {
            this.result = dais.readInt();
            if(result == 0){
                // Masking with 0xFFFFFFFFL reads the four bytes as unsigned, so a wire value of -1
                // becomes 4294967295 and the range is 0 to 2^32-1.
                this.doudou = dais.readInt()&0xFFFFFFFFL;//斗斗可能很大，所以从int读起,变成long
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
