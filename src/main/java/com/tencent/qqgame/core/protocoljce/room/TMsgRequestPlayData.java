/*
 * Carries a byte payload at required tag 0 and an int sequence number at optional tag 1 in a JCE
 * struct; writeTo always writes both.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgRequestPlayData extends JceStruct {

    public byte strPlayData[];
    public int iSeq;

    @Override
    public String className() {
        return "MiniGameClientProto.TMsgRequestPlayData";
    }

    @Override
    public boolean equals(Object o) {
        TMsgRequestPlayData other = (TMsgRequestPlayData)o;
        return JceUtil.equals(strPlayData, other.strPlayData) && JceUtil.equals(iSeq, other.iSeq);
    }

    @Override
    public void readFrom(JceInputStream in) throws IOException {
        // The empty array is passed as the read's typed argument, and the result for required tag
        // 0 replaces it.
        strPlayData = new byte[0];
        strPlayData = in.read(strPlayData, 0, true);
        // If tag 1 is absent, iSeq keeps its current value, which is 0 for a new object.
        iSeq = in.read(iSeq, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream out) throws IOException {
        out.write(strPlayData, 0);
        out.write(iSeq, 1);
    }

    public TMsgRequestPlayData() {
        strPlayData = new byte[0];
    }
}
