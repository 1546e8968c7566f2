/*
 * Carries a verify-code request as a JCE struct made of an operation number and two byte arrays.
 * writeTo encodes them under tags 0 to 2, and readFrom decodes the same tags, all three marked
 * required.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgRequestVerifyCode extends JceStruct
{
  public byte[] vecSid = new byte[0];
  public byte[] vecVerifyCode = new byte[0];
  public short nOperation;

  public String className() {
    return "MiniGameClientProto.TMsgRequestVerifyCode";
  }

  public boolean equals(Object object) {
    TMsgRequestVerifyCode other = (TMsgRequestVerifyCode)object;
    return (JceUtil.equals(this.nOperation, other.nOperation)) && (JceUtil.equals(this.vecSid, other.vecSid)) && (JceUtil.equals(this.vecVerifyCode, other.vecVerifyCode));
  }

  public void readFrom(JceInputStream input) throws IOException
  {
    this.nOperation = input.read(this.nOperation, 0, true);
    // Resetting to a fresh empty array before each read means the value handed to read never
    // depends on what an earlier decode left in the field; the returned array then replaces it.
    this.vecSid = new byte[0];
    this.vecSid = input.read(this.vecSid, 1, true);
    this.vecVerifyCode = new byte[0];
    this.vecVerifyCode = input.read(this.vecVerifyCode, 2, true);
  }

  public void writeTo(JceOutputStream output)
    throws IOException
  {
    // Fields are written in ascending tag order 0, 1, 2, matching readFrom, so a tag number
    // changed on one side only breaks decoding on the other.
    output.write(this.nOperation, 0);
    output.write(this.vecSid, 1);
    output.write(this.vecVerifyCode, 2);
  }
}
