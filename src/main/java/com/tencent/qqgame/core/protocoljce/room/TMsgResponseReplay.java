/*
 * Holds a replay reply that carries only a result code, read and written as required JCE tag 0;
 * equals compares that code alone.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgResponseReplay extends JceStruct
{
  public short nResultID;

  public String className()
  {
    return "MiniGameClientProto.TMsgResponseReplay";
  }

  public boolean equals(Object object) {
    TMsgResponseReplay other = (TMsgResponseReplay)object;
    return JceUtil.equals(this.nResultID, other.nResultID);
  }

  public void readFrom(JceInputStream input) throws IOException
  {
    // Because the flag is true, a stream without tag 0 makes readFrom fail instead of keeping the
    // current nResultID.
    this.nResultID = input.read(this.nResultID, 0, true);
  }

  public void writeTo(JceOutputStream output)
    throws IOException
  {
    output.write(this.nResultID, 0);
  }
}
