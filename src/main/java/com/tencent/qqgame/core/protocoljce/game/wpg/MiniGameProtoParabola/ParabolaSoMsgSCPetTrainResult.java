/*
 * Serializes a pet training result as three required fields in fixed tag order: a byte pet index
 * at tag 0, the experience earned at tag 1 and the pet's experience at tag 2. readFrom and writeTo
 * use identical tags, so a round trip restores all three values.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

/**
 * 训练师训练宠物结果广播notify
 */

public final class ParabolaSoMsgSCPetTrainResult extends JceStruct {

    /**
     * 宠物索引
     */
    public byte nPetIndex;

    /**
     * 获得的训练经验
     */
    public int iEarnExp;

    /**
     * 宠物当前经验
     */
    public int iPetExp;

    @Override
    public boolean equals(Object o) {
        ParabolaSoMsgSCPetTrainResult p = (ParabolaSoMsgSCPetTrainResult) o;
        // All three fields must match through JceUtil for two results to be equal.
        return (JceUtil.equals(this.nPetIndex, p.nPetIndex) && JceUtil.equals(this.iEarnExp, p.iEarnExp) && JceUtil.equals(this.iPetExp, p.iPetExp));
    }

    @Override
    public void readFrom(JceInputStream _is) throws IOException {
        // The byte field selects the byte overloads of read and write, limiting the index to -128
        // to 127.
        this.nPetIndex = _is.read(this.nPetIndex, 0, true);
        this.iEarnExp = _is.read(this.iEarnExp, 1, true);
        // Each of the three reads passes true, so every tag must be present in the stream.
        this.iPetExp = _is.read(this.iPetExp, 2, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(this.nPetIndex, 0);
        _os.write(this.iEarnExp, 1);
        _os.write(this.iPetExp, 2);
    }

    @Override
    public String className() {
        return "MiniGameProtoParabola.ParabolaSoMsgSCPetTrainResult";
    }
}
