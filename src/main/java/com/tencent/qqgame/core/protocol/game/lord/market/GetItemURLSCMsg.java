/*
 * Parses the market reply to an item-URL request: a result code, then the URL only when that code
 * is 0.
 */
package com.tencent.qqgame.core.protocol.game.lord.market;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.Tools;

public class GetItemURLSCMsg extends GameSCMsg {
    //结果
    public int result;

    // URL
    public String url;

    public GetItemURLSCMsg() {
    }

    public GetItemURLSCMsg(AbstractMsg abstractMsg) {
        copyFrom(abstractMsg);
    }

    protected void copyFrom(AbstractMsg abstractMsg) {
        super.copyFrom(abstractMsg);

        if (abstractMsg != null && (abstractMsg instanceof GetItemURLSCMsg)) {
        }
    }

    /**
     * Always returns this, even when reading fails. Errors are printed and swallowed, so after a
     * non-zero result or a failed read, url keeps its prior value, which is null on a new object.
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
