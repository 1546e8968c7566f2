/*
 * Describes one pet's state: owning chair, pet index, status code, hit points and map position, as
 * five required JCE tags 0 to 4. It is the element type that TParabolaSoMsgSCGameInfoSyn decodes
 * into its pet-status vector, where a sample instance tells the stream what to build.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPetStatusInfo extends JceStruct {
   public short nChair;
   public byte nPetIndex;
   public int nPetStatus;
   public int nPetHitPoint;
   public TPositionInfo tPetPosition;

   public TPetStatusInfo() {
      // Every instance starts with status zero and a non-null position, so writeTo can write tag 4
      // on a freshly built object.
      this.nPetStatus = 0;
      this.tPetPosition = new TPositionInfo();
   }

   public String className() {
      return "MiniGameProtoParabola.TPetStatusInfo";
   }

   public boolean equals(Object o) {
      TPetStatusInfo info = (TPetStatusInfo)o;
      return JceUtil.equals(this.nChair, info.nChair) && JceUtil.equals(this.nPetIndex, info.nPetIndex) && JceUtil.equals(this.nPetStatus, info.nPetStatus) && JceUtil.equals(this.nPetHitPoint, info.nPetHitPoint) && JceUtil.equals(this.tPetPosition, info.tPetPosition);
   }

   public void readFrom(JceInputStream stream) throws IOException {
      this.nChair = stream.read(this.nChair, 0, true);
      this.nPetIndex = stream.read(this.nPetIndex, 1, true);
      // Status and position are reset to the constructor's defaults before their reads. The stream
      // must still supply tags 2 and 4, since both are required.
      this.nPetStatus = 0;
      int petStatus = this.nPetStatus;
      this.nPetStatus = stream.read(petStatus, 2, true);
      int hitPoint = this.nPetHitPoint;
      this.nPetHitPoint = stream.read(hitPoint, 3, true);
      this.tPetPosition = new TPositionInfo();
      TPositionInfo position = this.tPetPosition;
      this.tPetPosition = stream.read(position, 4, true);
   }

   public void writeTo(JceOutputStream stream) throws IOException {
      stream.write(this.nChair, 0);
      stream.write(this.nPetIndex, 1);
      stream.write(this.nPetStatus, 2);
      stream.write(this.nPetHitPoint, 3);
      stream.write(this.tPetPosition, 4);
   }
}
