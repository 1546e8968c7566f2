/*
 * Encodes and decodes a request with a required service type and auth string at tags 0 and 1, and
 * a signature, timestamp and encrypted bytes at tags 2 to 4 that may be missing on read. writeTo
 * emits the tags in the same ascending order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodyGetOnlineFriendReq extends JceStruct
{
  public short nSvcType;
  public String sAuthDataEx = "";
  public byte[] vecSign = new byte[0];
  public int iTimestamp;
  public byte[] vecEncData = new byte[0];

  public String className() {
    return "hall.TBodyGetOnlineFriendReq";
  }

  public void readFrom(JceInputStream jceInputStream) throws IOException {
    this.nSvcType = jceInputStream.read(this.nSvcType, 0, true);
    this.sAuthDataEx = jceInputStream.read(this.sAuthDataEx, 1, true);
    this.vecSign = new byte[0];
    this.vecSign = jceInputStream.read(this.vecSign, 2, false);
    // If tag 3 is missing, iTimestamp keeps its previous value, since that value is passed as the
    // fallback.
    this.iTimestamp = jceInputStream.read(this.iTimestamp, 3, false);
    this.vecEncData = new byte[0];
    this.vecEncData = jceInputStream.read(this.vecEncData, 4, false);
  }

  public void writeTo(JceOutputStream jceOutputStream)
    throws IOException
  {
    jceOutputStream.write(this.nSvcType, 0);
    jceOutputStream.write(this.sAuthDataEx, 1);
    if (this.vecSign != null)
      jceOutputStream.write(this.vecSign, 2);
    // The timestamp is always written, while the byte arrays are skipped when null.
    jceOutputStream.write(this.iTimestamp, 3);
    if (this.vecEncData != null)
      jceOutputStream.write(this.vecEncData, 4);
  }
}
