/*
 * Encodes and decodes a response with a total count at tag 0, a required TFriendBaseInfo list at
 * tag 1 and an optional timestamp at tag 2. writeTo writes the tags in the same order that
 * readFrom reads them.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyGetFriendBaseResp extends JceStruct
{
  public int iTotal;
  public Vector vecFriendList = null;
  public int iTimestamp;

  public String className() {
    return "hall.TBodyGetFriendBaseResp";
  }

  public void readFrom(JceInputStream jceInputStream) throws IOException {
    this.iTotal = jceInputStream.read(this.iTotal, 0, true);
    // The sample element tells the reader which element type to decode.
    this.vecFriendList = new Vector();
    this.vecFriendList.addElement(new TFriendBaseInfo());
    this.vecFriendList = jceInputStream.read(this.vecFriendList, 1, true);
    // The timestamp may be missing, and in that case the field keeps its previous value.
    this.iTimestamp = jceInputStream.read(this.iTimestamp, 2, false);
  }

  public void writeTo(JceOutputStream jceOutputStream)
    throws IOException
  {
    jceOutputStream.write(this.iTotal, 0);
    // The count at tag 0 is already written when a null list throws here, so the partial output
    // must not be used.
    if (this.vecFriendList == null)
      throw new RuntimeException("require field is null");
    jceOutputStream.write(this.vecFriendList, 1);
    jceOutputStream.write(this.iTimestamp, 2);
  }
}
