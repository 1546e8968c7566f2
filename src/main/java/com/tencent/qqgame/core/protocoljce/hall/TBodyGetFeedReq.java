/*
 * Encodes and decodes a request body with a required TFeedUserInfo list, service type and auth
 * string at tags 0 to 2, followed by two byte arrays at tags 3 and 4 that may be missing on read.
 * readFrom reads the tags in the same ascending order that writeTo writes them, so a new field
 * needs the next free tag in both methods.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyGetFeedReq extends JceStruct
{
  public Vector vecDestUser = null;
  public short nSvcType;
  public String sAuthDataEx = "";
  public byte[] vecSign = new byte[0];
  public byte[] vecEncData = new byte[0];

  public String className() {
    return "hall.TBodyGetFeedReq";
  }

  public void readFrom(JceInputStream jceInputStream) throws IOException {
    // The sample element tells the reader which element type to decode.
    this.vecDestUser = new Vector();
    this.vecDestUser.addElement(new TFeedUserInfo());
    this.vecDestUser = jceInputStream.read(this.vecDestUser, 0, true);
    this.nSvcType = jceInputStream.read(this.nSvcType, 1, true);
    this.sAuthDataEx = jceInputStream.read(this.sAuthDataEx, 2, true);
    // The field is reset first so that a missing tag 3 leaves an empty array instead of bytes kept
    // from an earlier read.
    this.vecSign = new byte[0];
    this.vecSign = jceInputStream.read(this.vecSign, 3, false);
    this.vecEncData = new byte[0];
    this.vecEncData = jceInputStream.read(this.vecEncData, 4, false);
  }

  public void writeTo(JceOutputStream jceOutputStream)
    throws IOException
  {
    if (this.vecDestUser == null)
      throw new RuntimeException("require field is null");
    jceOutputStream.write(this.vecDestUser, 0);
    jceOutputStream.write(this.nSvcType, 1);
    jceOutputStream.write(this.sAuthDataEx, 2);
    // Null byte arrays are left out of the output rather than written, which matches their
    // optional status on read.
    if (this.vecSign != null)
      jceOutputStream.write(this.vecSign, 3);
    if (this.vecEncData != null)
      jceOutputStream.write(this.vecEncData, 4);
  }
}
