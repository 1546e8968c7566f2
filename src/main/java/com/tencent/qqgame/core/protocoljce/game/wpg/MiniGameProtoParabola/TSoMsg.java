/*
 * Wraps a message as a short version number, a command byte and an opaque byte payload. All three
 * are required JCE fields at tags 0 to 2, read and written in the same order, and equals compares
 * all three.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TSoMsg extends JceStruct {
   public short nVer;
   public byte nCmd;
   public byte[] vecMsgData = new byte[0];

   public String className() {
      return "MiniGameProtoParabola.TSoMsg";
   }

   public boolean equals(Object o) {
      TSoMsg msg = (TSoMsg)o;
      return JceUtil.equals(this.nVer, msg.nVer) && JceUtil.equals(this.nCmd, msg.nCmd) && JceUtil.equals(this.vecMsgData, msg.vecMsgData);
   }

   public void readFrom(JceInputStream stream) throws IOException {
      this.nVer = stream.read(this.nVer, 0, true);
      this.nCmd = stream.read(this.nCmd, 1, true);
      this.vecMsgData = new byte[0];
      byte[] msgData = this.vecMsgData;
      // The payload is required here, unlike the optional payloads in TRspMsg and
      // TParabolaSoMsgSCActionRsp, so a message without tag 2 fails to decode.
      this.vecMsgData = stream.read(msgData, 2, true);
   }

   public void writeTo(JceOutputStream stream) throws IOException {
      stream.write(this.nVer, 0);
      stream.write(this.nCmd, 1);
      byte[] msgData = this.vecMsgData;
      // vecMsgData starts as an empty array, so a freshly built message writes an empty payload at
      // tag 2.
      stream.write(msgData, 2);
   }
}
