/*
 * Encodes and decodes a response body holding one required list of TPlayGameInfo entries under JCE
 * tag 0. readFrom and writeTo must agree on that tag.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyGetPlayGameResp extends JceStruct
{
  public Vector vecGameInfo = null;

  public String className() {
    return "hall.TBodyGetPlayGameResp";
  }

  public void readFrom(JceInputStream jceInputStream) throws IOException {
    // The sample element tells the reader which element type to decode.
    this.vecGameInfo = new Vector();
    this.vecGameInfo.addElement(new TPlayGameInfo());
    this.vecGameInfo = jceInputStream.read(this.vecGameInfo, 0, true);
  }

  public void writeTo(JceOutputStream jceOutputStream)
    throws IOException
  {
    // A null list cannot be encoded, so the list must be set before writeTo is called.
    if (this.vecGameInfo == null)
      throw new RuntimeException("require field is null");
    jceOutputStream.write(this.vecGameInfo, 0);
  }
}
