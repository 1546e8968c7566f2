/*
 * Encodes an item-modify reply: a required response id under tag 0, an error code under tag 1 that
 * is optional on read, and optional opaque bytes under tag 2. writeTo always writes tags 0 and 1,
 * and writes tag 2 only for a non-null array.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaSoMsgPCItemModifyRsp extends JceStruct {
    public int eRspId = 0;
    public int iErrorCode;
    public byte[] vecOptData = new byte[0];

    public String className() {
        return "MiniGameProtoParabola.TParabolaSoMsgPCItemModifyRsp";
    }

    public boolean equals(Object obj) {
        TParabolaSoMsgPCItemModifyRsp tParabolaSoMsgPCItemModifyRsp = (TParabolaSoMsgPCItemModifyRsp) obj;
        return JceUtil.equals(this.eRspId, tParabolaSoMsgPCItemModifyRsp.eRspId) && JceUtil.equals(this.iErrorCode, tParabolaSoMsgPCItemModifyRsp.iErrorCode) && JceUtil.equals(this.vecOptData, tParabolaSoMsgPCItemModifyRsp.vecOptData);
    }

    public void readFrom(JceInputStream jceInputStream) throws IOException {
        this.eRspId = 0;
        this.eRspId = jceInputStream.read(this.eRspId, 0, true);
        // Optional read of a primitive: if tag 1 is absent, the field keeps the value it held
        // before the call, which is 0 on a fresh instance.
        this.iErrorCode = jceInputStream.read(this.iErrorCode, 1, false);
        this.vecOptData = new byte[0];
        this.vecOptData = jceInputStream.read(this.vecOptData, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.eRspId, 0);
        jceOutputStream.write(this.iErrorCode, 1);
        if (this.vecOptData != null) {
            jceOutputStream.write(this.vecOptData, 2);
        }
    }
}
