/*
 * Holds a health bonus value tied to a chair number and a pet index, stored as three required JCE
 * fields at tags 0 to 2. readFrom follows the same tag order as writeTo, and because every field
 * is required, decoding fails if any tag is missing. equals compares all three fields.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPetBonus extends JceStruct {
   public short nChair;
   public byte nPetIndex;
   public int iHealthyBonus;

   public String className() {
      return "MiniGameProtoParabola.TPetBonus";
   }

   public boolean equals(Object o) {
      TPetBonus bonus = (TPetBonus)o;
      return JceUtil.equals(this.nChair, bonus.nChair) && JceUtil.equals(this.nPetIndex, bonus.nPetIndex) && JceUtil.equals(this.iHealthyBonus, bonus.iHealthyBonus);
   }

   public void readFrom(JceInputStream stream) throws IOException {
      this.nChair = stream.read(this.nChair, 0, true);
      this.nPetIndex = stream.read(this.nPetIndex, 1, true);
      this.iHealthyBonus = stream.read(this.iHealthyBonus, 2, true);
   }

   public void writeTo(JceOutputStream stream) throws IOException {
      stream.write(this.nChair, 0);
      stream.write(this.nPetIndex, 1);
      stream.write(this.iHealthyBonus, 2);
   }
}
