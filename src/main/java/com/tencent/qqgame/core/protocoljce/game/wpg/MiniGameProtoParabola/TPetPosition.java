/*
 * Pairs a pet index with a nested TPositionInfo, stored as required tags 0 and 1. The position is
 * read and written as a sub-struct, so its own x and y tags sit inside tag 1.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPetPosition extends JceStruct {
   public byte nPetIndex;
   /**
    * Starts as an empty position so that writeTo has a nested struct to write even before any
    * read.
    */
   public TPositionInfo tPetPosition = new TPositionInfo();

   public String className() {
      return "MiniGameProtoParabola.TPetPosition";
   }

   public boolean equals(Object o) {
      TPetPosition position = (TPetPosition)o;
      return JceUtil.equals(this.nPetIndex, position.nPetIndex) && JceUtil.equals(this.tPetPosition, position.tPetPosition);
   }

   public void readFrom(JceInputStream stream) throws IOException {
      this.nPetIndex = stream.read(this.nPetIndex, 0, true);
      // A new TPositionInfo instance is given to the stream as the struct type to decode tag 1
      // into, and the returned value replaces it.
      this.tPetPosition = new TPositionInfo();
      this.tPetPosition = stream.read(this.tPetPosition, 1, true);
   }

   public void writeTo(JceOutputStream stream) throws IOException {
      stream.write(this.nPetIndex, 0);
      stream.write(this.tPetPosition, 1);
   }
}
