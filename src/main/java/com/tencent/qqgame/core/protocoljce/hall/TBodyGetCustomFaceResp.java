/*
 * Encodes and decodes a response body holding one required list of TCustomFaceInfo entries under
 * JCE tag 0. readFrom and writeTo must keep using the same tag for the list.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyGetCustomFaceResp extends JceStruct
{
  public Vector vecFaceInfo = null;

  public String className() {
    return "hall.TBodyGetCustomFaceResp";
  }

  public void readFrom(JceInputStream jceInputStream)
    throws IOException
  {
    // The sample element tells the reader which element type to decode.
    this.vecFaceInfo = new Vector();
    this.vecFaceInfo.addElement(new TCustomFaceInfo());
    this.vecFaceInfo = jceInputStream.read(this.vecFaceInfo, 0, true);
  }

  public void writeTo(JceOutputStream jceOutputStream)
    throws IOException
  {
    // A null list cannot be encoded, so the list must be assigned before writeTo is called.
    if (this.vecFaceInfo == null)
      throw new RuntimeException("require field is null");
    jceOutputStream.write(this.vecFaceInfo, 0);
  }
}
