/*
 * Encodes and decodes a response body holding one required list of TFeedInfo entries under JCE tag
 * 0. writeTo emits the list under the same tag that readFrom expects.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyGetFeedResp extends JceStruct
{
  public Vector vecFeedInfo = null;

  public String className() {
    return "hall.TBodyGetFeedResp";
  }

  public void readFrom(JceInputStream jceInputStream)
    throws IOException
  {
    // The sample element tells the reader which element type to decode.
    this.vecFeedInfo = new Vector();
    this.vecFeedInfo.addElement(new TFeedInfo());
    this.vecFeedInfo = jceInputStream.read(this.vecFeedInfo, 0, true);
  }

  public void writeTo(JceOutputStream jceOutputStream)
    throws IOException
  {
    // A null list cannot be encoded, so the list must be set before the body is sent.
    if (this.vecFeedInfo == null)
      throw new RuntimeException("require field is null");
    jceOutputStream.write(this.vecFeedInfo, 0);
  }
}
