/*
 * Encodes and decodes a request in which only the game id at tag 0 is required. Byte data, a
 * nested TMLUserInfo, service type, auth string, signature and encrypted bytes follow at tags 1 to
 * 6, and all of them may be missing on read. writeTo follows the same tag order and skips any null
 * reference field.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodyGetRoundUserReq extends JceStruct
{
  public int iGameId;
  public byte[] vecLBSData = new byte[0];
  public TMLUserInfo stUserInfo = new TMLUserInfo();
  public short nSvcType;
  public String sAuthDataEx = "";
  public byte[] vecSign = new byte[0];
  public byte[] vecEncData = new byte[0];

  public String className() {
    return "hall.TBodyGetRoundUserReq";
  }

  public void readFrom(JceInputStream jceInputStream) throws IOException {
    this.iGameId = jceInputStream.read(this.iGameId, 0, true);
    this.vecLBSData = new byte[0];
    this.vecLBSData = jceInputStream.read(this.vecLBSData, 1, false);
    // A fresh TMLUserInfo is both the type sample and the fallback, so a missing tag 2 yields an
    // empty nested struct rather than null.
    this.stUserInfo = new TMLUserInfo();
    this.stUserInfo = jceInputStream.read(this.stUserInfo, 2, false);
    // Unlike the other request bodies, the service type and auth string are optional here. A
    // missing tag keeps the field's current value.
    this.nSvcType = jceInputStream.read(this.nSvcType, 3, false);
    this.sAuthDataEx = jceInputStream.read(this.sAuthDataEx, 4, false);
    this.vecSign = new byte[0];
    this.vecSign = jceInputStream.read(this.vecSign, 5, false);
    this.vecEncData = new byte[0];
    this.vecEncData = jceInputStream.read(this.vecEncData, 6, false);
  }

  public void writeTo(JceOutputStream jceOutputStream)
    throws IOException
  {
    jceOutputStream.write(this.iGameId, 0);
    if (this.vecLBSData != null)
      jceOutputStream.write(this.vecLBSData, 1);
    if (this.stUserInfo != null)
      jceOutputStream.write(this.stUserInfo, 2);
    jceOutputStream.write(this.nSvcType, 3);
    // Here the auth string is checked for null before writing, so a null string is simply omitted.
    if (this.sAuthDataEx != null)
      jceOutputStream.write(this.sAuthDataEx, 4);
    if (this.vecSign != null)
      jceOutputStream.write(this.vecSign, 5);
    if (this.vecEncData != null)
      jceOutputStream.write(this.vecEncData, 6);
  }
}
