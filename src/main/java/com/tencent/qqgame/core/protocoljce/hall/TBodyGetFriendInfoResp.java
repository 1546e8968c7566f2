/*
 * Encodes and decodes a response with a required TFriendInfo list at tag 0, an optional timestamp
 * at tag 1 and an optional integer list at tag 2. writeTo emits the tags in the same order that
 * readFrom reads them.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyGetFriendInfoResp extends JceStruct
{
  public Vector vecFriendInfo = null;
  public int iTimestamp;
  public Vector vecMgUserLevelValue = null;

  public String className() {
    return "hall.TBodyGetFriendInfoResp";
  }

  public void readFrom(JceInputStream jceInputStream) throws IOException {
    // The sample elements tell the reader which element type to decode.
    this.vecFriendInfo = new Vector();
    this.vecFriendInfo.addElement(new TFriendInfo());
    this.vecFriendInfo = jceInputStream.read(this.vecFriendInfo, 0, true);
    this.iTimestamp = jceInputStream.read(this.iTimestamp, 1, false);
    // The second list is optional, so if tag 2 is missing the field may stay as this one-element
    // sample vector instead of an empty one.
    this.vecMgUserLevelValue = new Vector();
    this.vecMgUserLevelValue.addElement(new Integer(0));
    this.vecMgUserLevelValue = jceInputStream.read(this.vecMgUserLevelValue, 2, false);
  }

  public void writeTo(JceOutputStream jceOutputStream)
    throws IOException
  {
    if (this.vecFriendInfo == null)
      throw new RuntimeException("require field is null");
    jceOutputStream.write(this.vecFriendInfo, 0);
    jceOutputStream.write(this.iTimestamp, 1);
    // The timestamp is always written, but the integer list is written only when it is non-null.
    if (this.vecMgUserLevelValue != null)
      jceOutputStream.write(this.vecMgUserLevelValue, 2);
  }
}
