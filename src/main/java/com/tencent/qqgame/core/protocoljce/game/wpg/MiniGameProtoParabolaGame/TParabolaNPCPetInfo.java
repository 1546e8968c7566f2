/*
 * Describes one enemy pet as seven ints at JCE tags 0 to 6: id, level, a character value, attack,
 * defence, hitpoint and agility, all required on read. TParabolaPVELevelInfo decodes its enemy
 * list using an instance of this type as the element template, and equals compares all seven
 * fields.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final  class TParabolaNPCPetInfo extends JceStruct {

    public TParabolaNPCPetInfo() {
    }

    public String className() {
        return "MiniGameProtoParabolaGame.TParabolaNPCPetInfo";
    }

    public boolean equals(Object o) {
        TParabolaNPCPetInfo info = (TParabolaNPCPetInfo) o;
        return JceUtil.equals(this.iPetId, info.iPetId)
                && JceUtil.equals(this.iPetLevel, info.iPetLevel)
                && JceUtil.equals(this.ePetCharacter, info.ePetCharacter)
                && JceUtil.equals(this.iAttack, info.iAttack)
                && JceUtil.equals(this.iDefence, info.iDefence)
                && JceUtil.equals(this.iHitpoint, info.iHitpoint)
                && JceUtil.equals(this.iAgility, info.iAgility);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        iPetId = jceinputstream.read(iPetId, 0, true);
        iPetLevel = jceinputstream.read(iPetLevel, 1, true);
        // Resetting ePetCharacter to 0 here only sets the default passed to the stream. Tag 2 is
        // required, so a missing tag fails the read instead of leaving 0 in the field.
        ePetCharacter = 0;
        ePetCharacter = jceinputstream.read(ePetCharacter, 2, true);
        iAttack = jceinputstream.read(iAttack, 3, true);
        iDefence = jceinputstream.read(iDefence, 4, true);
        iHitpoint = jceinputstream.read(iHitpoint, 5, true);
        iAgility = jceinputstream.read(iAgility, 6, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        // Writes follow tag order 0 to 6, mirroring readFrom, so an instance written and then read
        // back yields equal fields.
        jceoutputstream.write(iPetId, 0);
        jceoutputstream.write(iPetLevel, 1);
        jceoutputstream.write(ePetCharacter, 2);
        jceoutputstream.write(iAttack, 3);
        jceoutputstream.write(iDefence, 4);
        jceoutputstream.write(iHitpoint, 5);
        jceoutputstream.write(iAgility, 6);
    }

    public int iPetId;
    public int iPetLevel;
    public int ePetCharacter;
    public int iAttack;
    public int iDefence;
    public int iHitpoint;
    public int iAgility;
}
