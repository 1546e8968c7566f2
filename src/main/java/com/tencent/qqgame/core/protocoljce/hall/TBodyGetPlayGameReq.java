/*
 * Encodes and decodes a request with a required integer list at tag 0, service type and auth
 * string at tags 1 and 2, and optional signature and encrypted bytes at tags 3 and 4. writeTo
 * mirrors readFrom tag for tag.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyGetPlayGameReq extends JceStruct
{
  public Vector vecDestUin = null;
  public short nSvcType;
  public String sAuthDataEx = "";
  public byte[] vecSign = new byte[0];
  public byte[] vecEncData = new byte[0];

  public String className() {
    return "hall.TBodyGetPlayGameReq";
  }

  public void readFrom(JceInputStream jceInputStream) throws IOException {
    // The sample element tells the reader which element type to decode.
    this.vecDestUin = new Vector();
    // Integer(0) marks the elements as ints, and the decoded list replaces this vector.
    this.vecDestUin.addElement(new Integer(0));
    this.vecDestUin = jceInputStream.read(this.vecDestUin, 0, true);
    this.nSvcType = jceInputStream.read(this.nSvcType, 1, true);
    this.sAuthDataEx = jceInputStream.read(this.sAuthDataEx, 2, true);
    this.vecSign = new byte[0];
    this.vecSign = jceInputStream.read(this.vecSign, 3, false);
    this.vecEncData = new byte[0];
    this.vecEncData = jceInputStream.read(this.vecEncData, 4, false);
  }

  public void writeTo(JceOutputStream jceOutputStream)
    throws IOException
  {
    if (this.vecDestUin == null)
      throw new RuntimeException("require field is null");
    jceOutputStream.write(this.vecDestUin, 0);
    jceOutputStream.write(this.nSvcType, 1);
    jceOutputStream.write(this.sAuthDataEx, 2);
    if (this.vecSign != null)
      jceOutputStream.write(this.vecSign, 3);
    // Both byte arrays are left out when null, while the three fields before them are always
    // written.
    if (this.vecEncData != null)
      jceOutputStream.write(this.vecEncData, 4);
  }
}
