/*
 * Decodes and encodes a configuration sync reply: a long version and a long time value under
 * required tags 0 and 1, followed by five optional vectors of config records under tags 2 to 6.
 * readFrom seeds each vector with one empty record of its element class before reading, and
 * writeTo writes a vector only when it is non-null. equals compares all seven fields.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig.TBombItemInfo;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig.TEffectionItemInfo;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig.TEquipmentItemInfo;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig.TParabolaPetInfo;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig.TParabolaSenarioConfig;

import java.io.IOException;
import java.util.Vector;

public final class TParabolaSoMsgPCGameConfigSycRsp extends JceStruct {
    public long iVersion;
    public long lcurrentTime;
    /**
     * Null until readFrom runs, and all five vectors start that way, so a new instance written
     * straight away carries only tags 0 and 1.
     */
    public Vector vecBombConfig = null;
    public Vector vecEffectConfig = null;
    public Vector vecEquipConfig = null;
    public Vector vecPetConfig = null;
    public Vector vecSenarioConfig = null;

    public String className() {
        return "MiniGameProtoParabola.TParabolaSoMsgPCGameConfigSycRsp";
    }

    public boolean equals(Object obj) {
        TParabolaSoMsgPCGameConfigSycRsp tParabolaSoMsgPCGameConfigSycRsp = (TParabolaSoMsgPCGameConfigSycRsp) obj;
        return JceUtil.equals(this.iVersion, tParabolaSoMsgPCGameConfigSycRsp.iVersion) && JceUtil.equals(this.lcurrentTime, tParabolaSoMsgPCGameConfigSycRsp.lcurrentTime) && JceUtil.equals(this.vecPetConfig, tParabolaSoMsgPCGameConfigSycRsp.vecPetConfig) && JceUtil.equals(this.vecBombConfig, tParabolaSoMsgPCGameConfigSycRsp.vecBombConfig) && JceUtil.equals(this.vecEquipConfig, tParabolaSoMsgPCGameConfigSycRsp.vecEquipConfig) && JceUtil.equals(this.vecEffectConfig, tParabolaSoMsgPCGameConfigSycRsp.vecEffectConfig) && JceUtil.equals(this.vecSenarioConfig, tParabolaSoMsgPCGameConfigSycRsp.vecSenarioConfig);
    }

    public void readFrom(JceInputStream jceInputStream) throws IOException {
        this.iVersion = jceInputStream.read(this.iVersion, 0, true);
        this.lcurrentTime = jceInputStream.read(this.lcurrentTime, 1, true);
        // The single TParabolaPetInfo placed in the vector serves as the element prototype,
        // telling the JCE reader which struct class to build for each entry under tag 2; without
        // it the reader has no element type.
        this.vecPetConfig = new Vector();
        this.vecPetConfig.addElement(new TParabolaPetInfo());
        this.vecPetConfig = jceInputStream.read(this.vecPetConfig, 2, false);
        // Same pattern for tag 3 with a TBombItemInfo prototype; each field gets its own new
        // Vector, so no list is shared between fields.
        this.vecBombConfig = new Vector();
        this.vecBombConfig.addElement(new TBombItemInfo());
        this.vecBombConfig = jceInputStream.read(this.vecBombConfig, 3, false);
        this.vecEquipConfig = new Vector();
        this.vecEquipConfig.addElement(new TEquipmentItemInfo());
        this.vecEquipConfig = jceInputStream.read(this.vecEquipConfig, 4, false);
        this.vecEffectConfig = new Vector();
        this.vecEffectConfig.addElement(new TEffectionItemInfo());
        this.vecEffectConfig = jceInputStream.read(this.vecEffectConfig, 5, false);
        // The scenario list under tag 6 is read last, after the four other lists, keeping reads in
        // ascending tag order.
        this.vecSenarioConfig = new Vector();
        this.vecSenarioConfig.addElement(new TParabolaSenarioConfig());
        this.vecSenarioConfig = jceInputStream.read(this.vecSenarioConfig, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.iVersion, 0);
        jceOutputStream.write(this.lcurrentTime, 1);
        // Each vector tag is written only when the field is non-null; an empty but non-null vector
        // is still written.
        if (this.vecPetConfig != null) {
            jceOutputStream.write(this.vecPetConfig, 2);
        }
        if (this.vecBombConfig != null) {
            jceOutputStream.write(this.vecBombConfig, 3);
        }
        if (this.vecEquipConfig != null) {
            jceOutputStream.write(this.vecEquipConfig, 4);
        }
        if (this.vecEffectConfig != null) {
            jceOutputStream.write(this.vecEffectConfig, 5);
        }
        if (this.vecSenarioConfig != null) {
            jceOutputStream.write(this.vecSenarioConfig, 6);
        }
    }
}
