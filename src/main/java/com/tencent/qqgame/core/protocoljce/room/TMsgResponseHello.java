/*
 * Holds a hello reply made of a result code and an int time value, encoded and decoded as required
 * JCE tags 0 and 1.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgResponseHello extends JceStruct
{
  public short nResultID;
  public int iTime;

  public String className()
  {
    return "MiniGameClientProto.TMsgResponseHello";
  }

  public boolean equals(Object object) {
    TMsgResponseHello other = (TMsgResponseHello)object;
    // Two replies are equal only when both the result code and the time match.
    return (JceUtil.equals(this.nResultID, other.nResultID)) && (JceUtil.equals(this.iTime, other.iTime));
  }

  public void readFrom(JceInputStream input) throws IOException
  {
    this.nResultID = input.read(this.nResultID, 0, true);
    this.iTime = input.read(this.iTime, 1, true);
  }

  public void writeTo(JceOutputStream output)
    throws IOException
  {
    // These tag numbers must match the ones readFrom reads.
    output.write(this.nResultID, 0);
    output.write(this.iTime, 1);
  }
}
