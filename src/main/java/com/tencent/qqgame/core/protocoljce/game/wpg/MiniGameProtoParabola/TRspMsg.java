/*
 * Pairs a long response type with a byte payload, and converts them to and from the JCE stream.
 * Tag 0 is required and tag 1 is optional, so a message may carry the type alone.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TRspMsg extends JceStruct {
   public long nRspType;
   public byte[] vRspExtData = new byte[0];

   public String className() {
      return "MiniGameProtoParabola.TRspMsg";
   }

   public boolean equals(Object o) {
      TRspMsg msg = (TRspMsg)o;
      return JceUtil.equals(this.nRspType, msg.nRspType) && JceUtil.equals(this.vRspExtData, msg.vRspExtData);
   }

   public void readFrom(JceInputStream stream) throws IOException {
      this.nRspType = stream.read(this.nRspType, 0, true);
      this.vRspExtData = new byte[0];
      byte[] extData = this.vRspExtData;
      this.vRspExtData = stream.read(extData, 1, false);
   }

   public void writeTo(JceOutputStream stream) throws IOException {
      stream.write(this.nRspType, 0);
      byte[] extData = this.vRspExtData;
      // A null payload is skipped on write rather than encoded, which readFrom accepts because it
      // reads tag 1 as optional.
      if(extData != null) {
         stream.write(extData, 1);
      }

   }
}
