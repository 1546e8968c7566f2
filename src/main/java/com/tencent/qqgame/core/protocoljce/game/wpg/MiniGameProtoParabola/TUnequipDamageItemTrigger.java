/*
 * Identifies an item by its id and its index, stored as two required int fields at tags 0 and 1.
 * readFrom and writeTo handle them in that order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TUnequipDamageItemTrigger extends JceStruct {
   public int iItemId;
   public int iItemIndex;

   public String className() {
      return "MiniGameProtoParabola.TUnequipDamageItemTrigger";
   }

   public boolean equals(Object o) {
      TUnequipDamageItemTrigger trigger = (TUnequipDamageItemTrigger)o;
      return JceUtil.equals(this.iItemId, trigger.iItemId) && JceUtil.equals(this.iItemIndex, trigger.iItemIndex);
   }

   public void readFrom(JceInputStream stream) throws IOException {
      // Decoding fails if either tag is missing, because both are flagged required; equals
      // compares both values.
      this.iItemId = stream.read(this.iItemId, 0, true);
      this.iItemIndex = stream.read(this.iItemIndex, 1, true);
   }

   public void writeTo(JceOutputStream stream) throws IOException {
      stream.write(this.iItemId, 0);
      stream.write(this.iItemIndex, 1);
   }
}
