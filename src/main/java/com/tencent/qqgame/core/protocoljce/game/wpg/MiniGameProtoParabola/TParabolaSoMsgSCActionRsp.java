/*
 * Holds an action response made of a short response id, an int error code and an opaque byte
 * payload, and converts it to and from the JCE stream. readFrom and writeTo use the same tags 0, 1
 * and 2 in the same order. Only tag 0 is required on read; the error code and payload may be
 * absent.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaSoMsgSCActionRsp extends JceStruct {
   public short eRspId;
   public int iErrorCode;
   public byte[] vecOptData = new byte[0];

   public String className() {
      return "MiniGameProtoParabola.TParabolaSoMsgSCActionRsp";
   }

   public boolean equals(Object o) {
      TParabolaSoMsgSCActionRsp rsp = (TParabolaSoMsgSCActionRsp)o;
      return JceUtil.equals(this.eRspId, rsp.eRspId) && JceUtil.equals(this.iErrorCode, rsp.iErrorCode) && JceUtil.equals(this.vecOptData, rsp.vecOptData);
   }

   public void readFrom(JceInputStream stream) throws IOException {
      this.eRspId = stream.read(this.eRspId, 0, true);
      this.iErrorCode = stream.read(this.iErrorCode, 1, false);
      this.vecOptData = new byte[0];
      byte[] optData = this.vecOptData;
      this.vecOptData = stream.read(optData, 2, false);
   }

   public void writeTo(JceOutputStream stream) throws IOException {
      stream.write(this.eRspId, 0);
      stream.write(this.iErrorCode, 1);
      byte[] optData = this.vecOptData;
      // Only a non-null payload is written; a null vecOptData leaves tag 2 out of the output,
      // which readFrom accepts because it reads that tag as optional.
      if(optData != null) {
         stream.write(optData, 2);
      }

   }
}
