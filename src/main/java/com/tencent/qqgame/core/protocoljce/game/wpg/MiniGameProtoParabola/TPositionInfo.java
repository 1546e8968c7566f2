/*
 * Stores an x and a y coordinate as shorts at tags 0 and 1. TPetPosition and TPetStatusInfo nest
 * it as their position and read and write it as a sub-struct.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPositionInfo extends JceStruct {
   public short nPositionX;
   public short nPositionY;

   public String className() {
      return "MiniGameProtoParabola.TPositionInfo";
   }

   public boolean equals(Object o) {
      TPositionInfo info = (TPositionInfo)o;
      return JceUtil.equals(this.nPositionX, info.nPositionX) && JceUtil.equals(this.nPositionY, info.nPositionY);
   }

   public void readFrom(JceInputStream stream) throws IOException {
      // Both coordinates are required, so a position missing either tag fails to decode.
      this.nPositionX = stream.read(this.nPositionX, 0, true);
      this.nPositionY = stream.read(this.nPositionY, 1, true);
   }

   public void writeTo(JceOutputStream stream) throws IOException {
      stream.write(this.nPositionX, 0);
      stream.write(this.nPositionY, 1);
   }
}
