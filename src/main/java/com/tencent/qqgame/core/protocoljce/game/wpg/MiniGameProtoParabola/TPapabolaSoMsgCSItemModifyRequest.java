/*
 * Encodes a request as a JCE struct: an action type, a target id and an optional blob of extra
 * bytes. The two ints are required under tags 0 and 1, while the byte array under tag 2 may be
 * absent, and writeTo leaves tag 2 out when the array is null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPapabolaSoMsgCSItemModifyRequest extends JceStruct {
    public int eActionType = 0;
    public int iTargetId;
    /**
     * Starts as an empty array, not null, so a fresh request still writes tag 2 with zero bytes.
     */
    public byte[] vModifyExtData = new byte[0];

    public String className() {
        return "MiniGameProtoParabola.TPapabolaSoMsgCSItemModifyRequest";
    }

    public boolean equals(Object obj) {
        TPapabolaSoMsgCSItemModifyRequest tPapabolaSoMsgCSItemModifyRequest = (TPapabolaSoMsgCSItemModifyRequest) obj;
        return JceUtil.equals(this.eActionType, tPapabolaSoMsgCSItemModifyRequest.eActionType) && JceUtil.equals(this.iTargetId, tPapabolaSoMsgCSItemModifyRequest.iTargetId) && JceUtil.equals(this.vModifyExtData, tPapabolaSoMsgCSItemModifyRequest.vModifyExtData);
    }

    public void readFrom(JceInputStream jceInputStream) throws IOException {
        this.eActionType = 0;
        this.eActionType = jceInputStream.read(this.eActionType, 0, true);
        this.iTargetId = jceInputStream.read(this.iTargetId, 1, true);
        // Reset to an empty array before the optional read, so the default passed to the stream
        // never carries bytes from an earlier decode.
        this.vModifyExtData = new byte[0];
        this.vModifyExtData = jceInputStream.read(this.vModifyExtData, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.eActionType, 0);
        jceOutputStream.write(this.iTargetId, 1);
        if (this.vModifyExtData != null) {
            jceOutputStream.write(this.vModifyExtData, 2);
        }
    }
}
