/*
 * Holds a pet's id, experience and level as three required int fields at tags 0 to 2. readFrom and
 * writeTo handle them in the same order, and equals compares all three.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPlayerPetInfo extends JceStruct {
   public int iPetId;
   public int iPetExp;
   public int iPetLevel;

   public String className() {
      return "MiniGameProtoParabola.TPlayerPetInfo";
   }

   public boolean equals(Object o) {
      TPlayerPetInfo info = (TPlayerPetInfo)o;
      return JceUtil.equals(this.iPetId, info.iPetId) && JceUtil.equals(this.iPetExp, info.iPetExp) && JceUtil.equals(this.iPetLevel, info.iPetLevel);
   }

   /**
    * A missing tag makes the read fail, because all three fields are flagged required.
    */
   public void readFrom(JceInputStream stream) throws IOException {
      this.iPetId = stream.read(this.iPetId, 0, true);
      this.iPetExp = stream.read(this.iPetExp, 1, true);
      this.iPetLevel = stream.read(this.iPetLevel, 2, true);
   }

   public void writeTo(JceOutputStream stream) throws IOException {
      stream.write(this.iPetId, 0);
      stream.write(this.iPetExp, 1);
      stream.write(this.iPetLevel, 2);
   }
}
