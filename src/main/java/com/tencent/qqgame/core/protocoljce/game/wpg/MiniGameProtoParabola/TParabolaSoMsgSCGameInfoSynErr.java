/*
 * Wraps a lone int error code at tag 0 in a JCE struct. The field is required on read, so a
 * message without tag 0 fails to decode; equals compares just this value.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaSoMsgSCGameInfoSynErr extends JceStruct {
   public int iErrorCode;

   public String className() {
      return "MiniGameProtoParabola.TParabolaSoMsgSCGameInfoSynErr";
   }

   public boolean equals(Object o) {
      TParabolaSoMsgSCGameInfoSynErr err = (TParabolaSoMsgSCGameInfoSynErr)o;
      return JceUtil.equals(this.iErrorCode, err.iErrorCode);
   }

   public void readFrom(JceInputStream stream) throws IOException {
      this.iErrorCode = stream.read(this.iErrorCode, 0, true);
   }

   public void writeTo(JceOutputStream stream) throws IOException {
      stream.write(this.iErrorCode, 0);
   }
}
