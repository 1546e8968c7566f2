/*
 * Records one item held by a player: item id, a long validity value, an equipped flag and the pet
 * index it belongs to. These are stored as four required JCE tags 0 to 3, read and written in the
 * same order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPlayerItemInfo extends JceStruct {
   public int iItemId;
   public long iValidity;
   public boolean bHasEquip;
   public int nPetIndex;

   public TPlayerItemInfo() {
      // New instances start as equipped; readFrom then overwrites the flag with the required tag 2
      // value.
      this.bHasEquip = true;
   }

   public String className() {
      return "MiniGameProtoParabola.TPlayerItemInfo";
   }

   public boolean equals(Object o) {
      TPlayerItemInfo info = (TPlayerItemInfo)o;
      return JceUtil.equals(this.iItemId, info.iItemId) && JceUtil.equals(this.iValidity, info.iValidity) && JceUtil.equals(this.bHasEquip, info.bHasEquip) && JceUtil.equals(this.nPetIndex, info.nPetIndex);
   }

   public void readFrom(JceInputStream stream) throws IOException {
      this.iItemId = stream.read(this.iItemId, 0, true);
      // iValidity is a long, so it goes through the stream's long read and write overloads rather
      // than the int ones used for the other numbers.
      this.iValidity = stream.read(this.iValidity, 1, true);
      boolean hasEquip = this.bHasEquip;
      this.bHasEquip = stream.read(hasEquip, 2, true);
      int petIndex = this.nPetIndex;
      this.nPetIndex = stream.read(petIndex, 3, true);
   }

   public void writeTo(JceOutputStream stream) throws IOException {
      stream.write(this.iItemId, 0);
      stream.write(this.iValidity, 1);
      stream.write(this.bHasEquip, 2);
      stream.write(this.nPetIndex, 3);
   }
}
