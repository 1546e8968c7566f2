/*
 * Parses the same reply layout as GetItemURLSCMsg: a result code, then a URL string only when the
 * code is 0.
 */
package com.tencent.qqgame.core.protocol.game.lord.market;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.Tools;

public class GetItemURLSCMsg_Lord extends GameSCMsg {
    //结果
    public int result;

    // url
    public String url;

    public GetItemURLSCMsg_Lord() {
    }

    public GetItemURLSCMsg_Lord(AbstractMsg abstractMsg) {
        copyFrom(abstractMsg);
    }

    protected void copyFrom(AbstractMsg abstractMsg) {
        super.copyFrom(abstractMsg);

        if (abstractMsg != null && (abstractMsg instanceof GetItemURLSCMsg_Lord)) {
        }
    }

    /**
     * Returns this in every case. An exception is printed and swallowed, so callers must check
     * result and url rather than the return value.
     */
    public Object read(Object obj) {
        BytesReader br = (BytesReader) obj;

        try {
            result = br.readInt();
            if (result == 0) {
                url = Tools.getUTF8StrFromArr2(br);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
