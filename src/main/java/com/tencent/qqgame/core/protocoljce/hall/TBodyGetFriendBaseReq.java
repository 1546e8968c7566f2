/*
 * Encodes and decodes a paged request. Game id, start index, count, service type and auth string
 * are required tags 0 to 4, and the signature, timestamp and encrypted bytes at tags 5 to 7 may be
 * missing on read. writeTo emits every tag in the same order that readFrom reads them.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodyGetFriendBaseReq extends JceStruct
{
  public int iGameId;
  public int iIndex;
  public int iCount;
  public short nSvcType;
  public String sAuthDataEx = "";
  public byte[] vecSign = new byte[0];
  public int iTimestamp;
  public byte[] vecEncData = new byte[0];

  public String className() {
    return "hall.TBodyGetFriendBaseReq";
  }

  public void readFrom(JceInputStream jceInputStream) throws IOException {
    this.iGameId = jceInputStream.read(this.iGameId, 0, true);
    this.iIndex = jceInputStream.read(this.iIndex, 1, true);
    this.iCount = jceInputStream.read(this.iCount, 2, true);
    this.nSvcType = jceInputStream.read(this.nSvcType, 3, true);
    this.sAuthDataEx = jceInputStream.read(this.sAuthDataEx, 4, true);
    this.vecSign = new byte[0];
    this.vecSign = jceInputStream.read(this.vecSign, 5, false);
    // The current field value is passed as the fallback, so a missing tag 6 keeps whatever
    // iTimestamp held before the call, which is 0 on a new object.
    this.iTimestamp = jceInputStream.read(this.iTimestamp, 6, false);
    this.vecEncData = new byte[0];
    this.vecEncData = jceInputStream.read(this.vecEncData, 7, false);
  }

  public void writeTo(JceOutputStream jceOutputStream)
    throws IOException
  {
    jceOutputStream.write(this.iGameId, 0);
    jceOutputStream.write(this.iIndex, 1);
    jceOutputStream.write(this.iCount, 2);
    jceOutputStream.write(this.nSvcType, 3);
    jceOutputStream.write(this.sAuthDataEx, 4);
    if (this.vecSign != null)
      jceOutputStream.write(this.vecSign, 5);
    // The timestamp is always written, even when it is 0, although the reader treats it as
    // optional. Only the two byte arrays are left out when null.
    jceOutputStream.write(this.iTimestamp, 6);
    if (this.vecEncData != null)
      jceOutputStream.write(this.vecEncData, 7);
  }
}
