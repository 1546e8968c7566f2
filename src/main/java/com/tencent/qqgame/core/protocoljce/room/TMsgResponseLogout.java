/*
 * Holds a logout reply made of a single result code, written and read as required JCE tag 0;
 * equals compares only that code.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgResponseLogout extends JceStruct
{
  public short nResultID;

  public String className()
  {
    return "MiniGameClientProto.TMsgResponseLogout";
  }

  public boolean equals(Object object) {
    TMsgResponseLogout other = (TMsgResponseLogout)object;
    return JceUtil.equals(this.nResultID, other.nResultID);
  }

  public void readFrom(JceInputStream input) throws IOException
  {
    // Because the flag is true, a stream without tag 0 fails to decode instead of leaving the old
    // result code in place.
    this.nResultID = input.read(this.nResultID, 0, true);
  }

  public void writeTo(JceOutputStream output)
    throws IOException
  {
    output.write(this.nResultID, 0);
  }
}
