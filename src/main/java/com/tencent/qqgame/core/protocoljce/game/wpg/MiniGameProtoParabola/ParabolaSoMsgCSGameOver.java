/*
 * Carries a game-over request made of an integer status report at tag 0 and the player's own final
 * action, a nested PapabolaSoMsgCSPlayerTurnEnd at tag 1. Both tags are required when reading, and
 * writeTo emits them in the same tag order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

/**
 * 游戏结束请求包
 */

public final class ParabolaSoMsgCSGameOver extends JceStruct {

    /**
     * 游戏结束状态上报
     */
    public int eGameOverStatusReport = 0;

    /**
     * 玩家自己的动作消息
     */
    public PapabolaSoMsgCSPlayerTurnEnd tPlayerTurnAction = new PapabolaSoMsgCSPlayerTurnEnd();

    @Override
    public boolean equals(Object o) {
        ParabolaSoMsgCSGameOver p = (ParabolaSoMsgCSGameOver) o;
        // Two messages are equal only when both the status and the nested action compare equal
        // through JceUtil.
        return (JceUtil.equals(this.eGameOverStatusReport, p.eGameOverStatusReport) && JceUtil.equals(this.tPlayerTurnAction, p.tPlayerTurnAction));
    }

    @Override
    public void readFrom(JceInputStream _is) throws IOException {
        // Resetting to the declared default first makes the type hint independent of any message
        // previously decoded into this object.
        this.eGameOverStatusReport = 0;
        this.eGameOverStatusReport = _is.read(this.eGameOverStatusReport, 0, true);
        // A fresh nested instance serves as the template the stream reads tag 1 into; the returned
        // value then replaces the field.
        this.tPlayerTurnAction = new PapabolaSoMsgCSPlayerTurnEnd();
        this.tPlayerTurnAction = _is.read(this.tPlayerTurnAction, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(this.eGameOverStatusReport, 0);
        // The nested struct is written as a sub-structure under tag 1, after the status, matching
        // the read order.
        _os.write(this.tPlayerTurnAction, 1);
    }

    @Override
    public String className() {
        return "MiniGameProtoParabola.ParabolaSoMsgCSGameOver";
    }
}
