/*
 * Parses the reply to a download-link request: an int result and, only when that result is 0, a
 * URL string read by Tools.getUTF8StrFromArr2.
 */
package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.Tools;

public class GetItemURLSCMsg extends GameSCMsg {
    public int result;
    public String url;

    public GetItemURLSCMsg() {
    }

    public GetItemURLSCMsg(AbstractMsg scMsg) {
        copyFrom(scMsg);
    }

    @Override
    protected void copyFrom(AbstractMsg scMsg) {
        super.copyFrom(scMsg);
        if (scMsg == null || !(scMsg instanceof GetItemURLSCMsg)) {
            return;
        }
    }

    public Object read(Object obj) {
        BytesReader dais = (BytesReader) obj;
        try {
            this.result = dais.readInt();
            // On a nonzero result nothing more is read, and url keeps its earlier value, which is
            // null on a fresh instance.
            if (result == 0) {
                this.url = Tools.getUTF8StrFromArr2(dais);
            }
        } catch (Exception e) {
            // Errors are printed, and the partly filled object is still returned.
            e.printStackTrace();
        }

        return this;
    }
}
