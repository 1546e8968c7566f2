/*
 * Encodes and decodes a login reply whose first two tags, the result code and the login key, are
 * required, while tags 2 to 7 are optional, so a reply carrying only tags 0 and 1 still decodes.
 * writeTo mirrors this by skipping any null reference field. The primitive fields at tags 3 and 6
 * are always written.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgResponseLogin extends JceStruct
{
  public short nResultID;
  public String strLoginKey = "";
  public byte[] vecEncryptKey = new byte[0];
  public short nSvcType;
  public byte[] vecSign = new byte[0];
  public String sAuthDataEx = "";
  public int iIdentity;
  public String sExtendData = "";

  public String className() {
    return "MiniGameClientProto.TMsgResponseLogin";
  }

  public boolean equals(Object object) {
    TMsgResponseLogin other = (TMsgResponseLogin)object;
    return (JceUtil.equals(this.nResultID, other.nResultID)) && (JceUtil.equals(this.strLoginKey, other.strLoginKey)) && (JceUtil.equals(this.vecEncryptKey, other.vecEncryptKey)) && (JceUtil.equals(this.nSvcType, other.nSvcType)) && (JceUtil.equals(this.vecSign, other.vecSign)) && (JceUtil.equals(this.sAuthDataEx, other.sAuthDataEx)) && (JceUtil.equals(this.iIdentity, other.iIdentity)) && (JceUtil.equals(this.sExtendData, other.sExtendData));
  }

  public void readFrom(JceInputStream input) throws IOException
  {
    this.nResultID = input.read(this.nResultID, 0, true);
    this.strLoginKey = input.read(this.strLoginKey, 1, true);
    this.vecEncryptKey = new byte[0];
    // From here on the required flag is false. For a missing tag, read returns the value passed
    // in, so vecEncryptKey ends up as the fresh empty array and nSvcType keeps its current value.
    this.vecEncryptKey = input.read(this.vecEncryptKey, 2, false);
    this.nSvcType = input.read(this.nSvcType, 3, false);
    this.vecSign = new byte[0];
    this.vecSign = input.read(this.vecSign, 4, false);
    this.sAuthDataEx = input.read(this.sAuthDataEx, 5, false);
    this.iIdentity = input.read(this.iIdentity, 6, false);
    this.sExtendData = input.read(this.sExtendData, 7, false);
  }

  public void writeTo(JceOutputStream output)
    throws IOException
  {
    output.write(this.nResultID, 0);
    output.write(this.strLoginKey, 1);
    // A null array or string is left out of the stream instead of being written, and readFrom
    // accepts this because these tags are optional; for example, a null sExtendData yields a
    // message without tag 7.
    if (this.vecEncryptKey != null) {
      output.write(this.vecEncryptKey, 2);
    }
    output.write(this.nSvcType, 3);
    if (this.vecSign != null) {
      output.write(this.vecSign, 4);
    }
    if (this.sAuthDataEx != null) {
      output.write(this.sAuthDataEx, 5);
    }
    output.write(this.iIdentity, 6);
    if (this.sExtendData != null)
      output.write(this.sExtendData, 7);
  }
}
