/*
 * Announces the next turn with byte indices for the next player and pet at tags 0 and 1, and the
 * previous action as a nested PapabolaSoMsgCSPlayerTurnEnd at tag 2. It also carries two optional
 * lists: TPetStatusInfo entries at tag 3 and TPetBonus entries at tag 4. Tags 0 to 2 are required
 * on read. Tags 3 and 4 are read with the required flag off and written only when non-null, so a
 * sender can omit them.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

/**
 * 用户回合开始消息(放在一条消息里)
 */

public final class ParabolaSoMsgSCPlayerTurnStart extends JceStruct {

    /**
     * 下个操作玩家Index
     */
    public byte sNextPlayUserIndex;

    /**
     * 下个玩家操作宠物Index
     */
    public byte sNextPetIndex;

    /**
     * 上一个玩家/宠物操作结果
     */
    public PapabolaSoMsgCSPlayerTurnEnd tPreActionInfo = new PapabolaSoMsgCSPlayerTurnEnd();

    /**
     * 宠物状态信息
     */
    public Vector tPetStatusChanged = null;

    /**
     * 宠物加成
     */
    public Vector vPetBonus = null;

    @Override
    public boolean equals(Object o) {
        ParabolaSoMsgSCPlayerTurnStart p = (ParabolaSoMsgSCPlayerTurnStart) o;
        // Compares all five fields through JceUtil, including both optional lists, so a null list
        // and a populated one make two messages unequal.
        return (JceUtil.equals(this.sNextPlayUserIndex, p.sNextPlayUserIndex) && JceUtil.equals(this.sNextPetIndex, p.sNextPetIndex) && JceUtil.equals(this.tPreActionInfo, p.tPreActionInfo) && JceUtil.equals(this.tPetStatusChanged, p.tPetStatusChanged) && JceUtil.equals(this.vPetBonus, p.vPetBonus));
    }

    @Override
    public void readFrom(JceInputStream _is) throws IOException {
        // Both indices are bytes, so they range from -128 to 127 in this message.
        this.sNextPlayUserIndex = _is.read(this.sNextPlayUserIndex, 0, true);
        this.sNextPetIndex = _is.read(this.sNextPetIndex, 1, true);
        this.tPreActionInfo = new PapabolaSoMsgCSPlayerTurnEnd();
        // A fresh template receives the previous player's action from required tag 2, replacing
        // any earlier value.
        this.tPreActionInfo = _is.read(this.tPreActionInfo, 2, true);
        this.tPetStatusChanged = new Vector();
        // The prototype sets TPetStatusInfo as the element type for tag 3.
        TPetStatusInfo statusInfo = new TPetStatusInfo();
        this.tPetStatusChanged.addElement(statusInfo);
        // Passed with required set to false, so tag 3 may be absent from the stream without
        // failing the decode.
        this.tPetStatusChanged = _is.read(this.tPetStatusChanged, 3, false);
        this.vPetBonus = new Vector();
        TPetBonus bonus = new TPetBonus();
        this.vPetBonus.addElement(bonus);
        // Follows the same optional pattern as tag 3, with TPetBonus as the element prototype.
        this.vPetBonus = _is.read(this.vPetBonus, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(this.sNextPlayUserIndex, 0);
        _os.write(this.sNextPetIndex, 1);
        _os.write(this.tPreActionInfo, 2);
        // A null list skips tag 3 entirely rather than throwing, which pairs with the optional
        // read; an empty Vector is still written.
        if (this.tPetStatusChanged != null) {
            _os.write(this.tPetStatusChanged, 3);
        }
        // Tag 4 is likewise omitted when null.
        if (this.vPetBonus != null) {
            _os.write(this.vPetBonus, 4);
        }
    }

    @Override
    public String className() {
        return "MiniGameProtoParabola.ParabolaSoMsgSCPlayerTurnStart";
    }
}
