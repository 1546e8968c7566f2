/*
 * Holds the reply to a play-data message, which carries only a result code under required JCE tag
 * 0 in both readFrom and writeTo.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgResponsePlayData extends JceStruct
{
  public short nResultID;

  public String className()
  {
    return "MiniGameClientProto.TMsgResponsePlayData";
  }

  public boolean equals(Object object) {
    TMsgResponsePlayData other = (TMsgResponsePlayData)object;
    return JceUtil.equals(this.nResultID, other.nResultID);
  }

  public void readFrom(JceInputStream input) throws IOException
  {
    this.nResultID = input.read(this.nResultID, 0, true);
  }

  public void writeTo(JceOutputStream output)
    throws IOException
  {
    // Tag 0 here must match the tag readFrom expects as required.
    output.write(this.nResultID, 0);
  }
}
