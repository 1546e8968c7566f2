/*
 * Decodes and encodes a login reply under JCE tags 0 to 6: a result code, a login key string,
 * encryption key bytes, a service type, signature bytes, extra auth text and an identity number.
 * Unlike TMsgResponseLogin, every tag here is required when reading. writeTo writes all seven
 * fields without checking any of them for null.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgResponseFBLogin extends JceStruct
{
  public short nResultID;
  public String strLoginKey = "";
  public byte[] vecEncryptKey = new byte[0];
  public short nSvcType;
  public byte[] vecSign = new byte[0];
  public String sAuthDataEx = "";
  public int iIdentity;

  public String className() {
    return "MiniGameClientProto.TMsgResponseFBLogin";
  }

  public boolean equals(Object object) {
    TMsgResponseFBLogin other = (TMsgResponseFBLogin)object;
    return (JceUtil.equals(this.nResultID, other.nResultID)) && (JceUtil.equals(this.strLoginKey, other.strLoginKey)) && (JceUtil.equals(this.vecEncryptKey, other.vecEncryptKey)) && (JceUtil.equals(this.nSvcType, other.nSvcType)) && (JceUtil.equals(this.vecSign, other.vecSign)) && (JceUtil.equals(this.sAuthDataEx, other.sAuthDataEx)) && (JceUtil.equals(this.iIdentity, other.iIdentity));
  }

  public void readFrom(JceInputStream input) throws IOException
  {
    this.nResultID = input.read(this.nResultID, 0, true);
    this.strLoginKey = input.read(this.strLoginKey, 1, true);
    // Both byte arrays follow the same reset pattern: each read starts from a new empty array
    // rather than the array left by an earlier decode.
    this.vecEncryptKey = new byte[0];
    this.vecEncryptKey = input.read(this.vecEncryptKey, 2, true);
    this.nSvcType = input.read(this.nSvcType, 3, true);
    this.vecSign = new byte[0];
    this.vecSign = input.read(this.vecSign, 4, true);
    this.sAuthDataEx = input.read(this.sAuthDataEx, 5, true);
    this.iIdentity = input.read(this.iIdentity, 6, true);
  }

  public void writeTo(JceOutputStream output)
    throws IOException
  {
    // Tags 0 to 6 must stay in step with readFrom, which marks each of them as required, so
    // leaving one out makes the reply undecodable there.
    output.write(this.nResultID, 0);
    output.write(this.strLoginKey, 1);
    output.write(this.vecEncryptKey, 2);
    output.write(this.nSvcType, 3);
    output.write(this.vecSign, 4);
    output.write(this.sAuthDataEx, 5);
    output.write(this.iIdentity, 6);
  }
}
