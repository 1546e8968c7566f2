/*
 * Encodes a pet-targeted request as a JCE struct: an action type under tag 0, a byte-sized target
 * pet index under tag 1, and optional extra bytes under tag 2. Only tag 2 is optional; writeTo
 * skips it when the array is null, and readFrom passes a fresh empty array as its default.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPapabolaSoMsgCSPetModifyRequest extends JceStruct {
    public int eActionType = 0;
    /**
     * Declared as a byte, so the index written under tag 1 ranges from -128 to 127.
     */
    public byte nTargetPetIndex;
    public byte[] vModifyExtData = new byte[0];

    public String className() {
        return "MiniGameProtoParabola.TPapabolaSoMsgCSPetModifyRequest";
    }

    public boolean equals(Object obj) {
        TPapabolaSoMsgCSPetModifyRequest tPapabolaSoMsgCSPetModifyRequest = (TPapabolaSoMsgCSPetModifyRequest) obj;
        return JceUtil.equals(this.eActionType, tPapabolaSoMsgCSPetModifyRequest.eActionType) && JceUtil.equals(this.nTargetPetIndex, tPapabolaSoMsgCSPetModifyRequest.nTargetPetIndex) && JceUtil.equals(this.vModifyExtData, tPapabolaSoMsgCSPetModifyRequest.vModifyExtData);
    }

    public void readFrom(JceInputStream jceInputStream) throws IOException {
        // Reset to 0 before a required read; the reset only sets the default handed to the stream.
        this.eActionType = 0;
        this.eActionType = jceInputStream.read(this.eActionType, 0, true);
        this.nTargetPetIndex = jceInputStream.read(this.nTargetPetIndex, 1, true);
        this.vModifyExtData = new byte[0];
        this.vModifyExtData = jceInputStream.read(this.vModifyExtData, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.eActionType, 0);
        jceOutputStream.write(this.nTargetPetIndex, 1);
        if (this.vModifyExtData != null) {
            jceOutputStream.write(this.vModifyExtData, 2);
        }
    }
}
