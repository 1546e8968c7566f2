/*
 * Encodes and decodes a single required list of TRspMsg results at tag 0. Reading seeds a
 * one-element Vector so the stream has an element prototype. Writing rejects a null list with a
 * RuntimeException.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

/**
 * 玩家动作返回
 */

public final class ParabolaSoMsgSCActionResult extends JceStruct {

    /**
     * 动作回应结果包
     */
    public Vector vRspMsgs = null;

    @Override
    public boolean equals(Object o) {
        ParabolaSoMsgSCActionResult p = (ParabolaSoMsgSCActionResult) o;
        return (JceUtil.equals(this.vRspMsgs, p.vRspMsgs));
    }

    @Override
    public void readFrom(JceInputStream _is) throws IOException {
        this.vRspMsgs = new Vector();
        // The single TRspMsg serves as the element prototype for the stream. The field is then
        // replaced by whatever Vector the read returns.
        TRspMsg msg = new TRspMsg();
        this.vRspMsgs.addElement(msg);
        this.vRspMsgs = _is.read(this.vRspMsgs, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) throws IOException {
        // Null is rejected before anything is written for tag 0, while an empty Vector passes this
        // check.
        if (this.vRspMsgs == null)
            throw new RuntimeException("require field is null");
        _os.write(this.vRspMsgs, 0);
    }

    @Override
    public String className() {
        return "MiniGameProtoParabola.ParabolaSoMsgSCActionResult";
    }
}
