/*
 * Wraps one required list of TGameResultTrigger entries at tag 0. readFrom seeds a one-element
 * prototype Vector and replaces it with the decoded list. writeTo throws a RuntimeException when
 * the list is null instead of writing tag 0.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

/**
 * 游戏结束结果队列
 */

public final class ParabolaSoMsgSCGameOverResultTrigger extends JceStruct {

    /**
     * 游戏结束时每个玩家的结果
     */
    public Vector vGameResultTrigger = null;

    @Override
    public boolean equals(Object o) {
        ParabolaSoMsgSCGameOverResultTrigger p = (ParabolaSoMsgSCGameOverResultTrigger) o;
        // Equality depends solely on the list as compared by JceUtil.
        return (JceUtil.equals(this.vGameResultTrigger, p.vGameResultTrigger));
    }

    @Override
    public void readFrom(JceInputStream _is) throws IOException {
        this.vGameResultTrigger = new Vector();
        // Only fixes the element type for decoding; the field is reassigned from the read call
        // below.
        TGameResultTrigger trigger = new TGameResultTrigger();
        this.vGameResultTrigger.addElement(trigger);
        this.vGameResultTrigger = _is.read(this.vGameResultTrigger, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) throws IOException {
        // A null list stops the write before any bytes are emitted, while an empty list is still
        // written.
        if (this.vGameResultTrigger == null)
            throw new RuntimeException("require field is null");
        _os.write(this.vGameResultTrigger, 0);
    }

    @Override
    public String className() {
        return "MiniGameProtoParabola.ParabolaSoMsgSCGameOverResultTrigger";
    }
}
