/*
 * Carries the game-over result: an integer status at tag 0, the last action as a nested
 * PapabolaSoMsgCSPlayerTurnEnd at tag 1, and a list of TGameSummaryPerPlayer entries at tag 2. All
 * three tags are required on read. writeTo emits them in tag order and throws a RuntimeException
 * only when the summary list is null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

/**
 * 游戏结束返回包
 */

public final class ParabolaSoMsgSCGameOver extends JceStruct {

    /**
     * 游戏结束状态
     */
    public int eGameOverStatus = 0;

    /**
     * 最后一步移动或道具消息
     */
    public PapabolaSoMsgCSPlayerTurnEnd tPlayerTurnAction = new PapabolaSoMsgCSPlayerTurnEnd();

    /**
     * 每个玩家的游戏统计信息
     */
    public Vector vPlayerGameSummary = null;

    @Override
    public boolean equals(Object o) {
        ParabolaSoMsgSCGameOver p = (ParabolaSoMsgSCGameOver) o;
        // Compares status, last action and summary list through JceUtil; all three must match.
        return (JceUtil.equals(this.eGameOverStatus, p.eGameOverStatus) && JceUtil.equals(this.tPlayerTurnAction, p.tPlayerTurnAction) && JceUtil.equals(this.vPlayerGameSummary, p.vPlayerGameSummary));
    }

    @Override
    public void readFrom(JceInputStream _is) throws IOException {
        this.eGameOverStatus = 0;
        this.eGameOverStatus = _is.read(this.eGameOverStatus, 0, true);
        // A new nested instance is the template for tag 1, so the decoded action replaces rather
        // than merges with any earlier one.
        this.tPlayerTurnAction = new PapabolaSoMsgCSPlayerTurnEnd();
        this.tPlayerTurnAction = _is.read(this.tPlayerTurnAction, 1, true);
        this.vPlayerGameSummary = new Vector();
        // The one-element Vector gives the decoder TGameSummaryPerPlayer as the element type; the
        // Vector returned by the stream then replaces the field.
        TGameSummaryPerPlayer summary = new TGameSummaryPerPlayer();
        this.vPlayerGameSummary.addElement(summary);
        this.vPlayerGameSummary = _is.read(this.vPlayerGameSummary, 2, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(this.eGameOverStatus, 0);
        _os.write(this.tPlayerTurnAction, 1);
        // The check runs after tags 0 and 1 have already gone to the output stream, so a null list
        // leaves those bytes written before the exception.
        if (this.vPlayerGameSummary == null)
            throw new RuntimeException("require field is null");
        _os.write(this.vPlayerGameSummary, 2);
    }

    @Override
    public String className() {
        return "MiniGameProtoParabola.ParabolaSoMsgSCGameOver";
    }
}
