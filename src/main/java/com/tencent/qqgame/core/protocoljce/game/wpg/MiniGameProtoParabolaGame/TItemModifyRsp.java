/*
 * Carries the reply to an item modification: an int result type at tag 0 and, at tag 1, the
 * TItemModifyReq it answers. The request is nested as a sub-struct, so its own writeTo and
 * readFrom handle tags 0 to 3 inside it.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TItemModifyRsp extends JceStruct {

    public TItemModifyRsp() {
        eRspType = 0;
        tRelatedReq = new TItemModifyReq();
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TItemModifyRsp";
    }

    public boolean equals(Object o) {
        TItemModifyRsp rsp = (TItemModifyRsp) o;
        return JceUtil.equals(this.eRspType, rsp.eRspType)
                && JceUtil.equals(this.tRelatedReq, rsp.tRelatedReq);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        eRspType = 0;
        eRspType = jceinputstream.read(eRspType, 0, true);
        // The stream needs a TItemModifyReq instance to know which type to decode for tag 1, and
        // its result then replaces the field.
        tRelatedReq = new TItemModifyReq();
        tRelatedReq = jceinputstream.read(tRelatedReq, 1, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(eRspType, 0);
        jceoutputstream.write(tRelatedReq, 1);
    }

    public int eRspType = 0;
    public TItemModifyReq tRelatedReq;
}
