/*
 * Encodes and decodes a response with a required list of TMLRoundUserInfo entries at tag 0 and an
 * optional nested TMLLocInfo struct at tag 1. writeTo emits them in the same order that readFrom
 * reads them.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyGetRoundUserResp extends JceStruct
{
  public Vector vecRoundUserInfo = null;
  public TMLLocInfo stLocInfo = new TMLLocInfo();

  public String className() {
    return "hall.TBodyGetRoundUserResp";
  }

  public void readFrom(JceInputStream jceInputStream) throws IOException {
    // The sample element tells the reader which element type to decode.
    this.vecRoundUserInfo = new Vector();
    this.vecRoundUserInfo.addElement(new TMLRoundUserInfo());
    this.vecRoundUserInfo = jceInputStream.read(this.vecRoundUserInfo, 0, true);
    // The new TMLLocInfo is the fallback, so a missing tag 1 leaves a default struct instead of
    // null.
    this.stLocInfo = new TMLLocInfo();
    this.stLocInfo = jceInputStream.read(this.stLocInfo, 1, false);
  }

  public void writeTo(JceOutputStream jceOutputStream)
    throws IOException
  {
    if (this.vecRoundUserInfo == null)
      throw new RuntimeException("require field is null");
    jceOutputStream.write(this.vecRoundUserInfo, 0);
    // The location struct is written only when it is non-null, matching its optional read.
    if (this.stLocInfo != null)
      jceOutputStream.write(this.stLocInfo, 1);
  }
}
