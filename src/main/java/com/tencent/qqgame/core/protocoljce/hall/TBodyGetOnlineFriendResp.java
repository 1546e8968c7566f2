/*
 * Encodes and decodes a response with a total count at tag 0, a required TFriendInfo list at tag
 * 1, an optional timestamp at tag 2 and an optional integer list at tag 3. writeTo emits the tags
 * in the same order that readFrom reads them.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyGetOnlineFriendResp extends JceStruct
{
  public int iTotal;
  public Vector vecFriendList = null;
  public int iTimestamp;
  public Vector vecMgUserLevelValue = null;

  public String className() {
    return "hall.TBodyGetOnlineFriendResp";
  }

  public void readFrom(JceInputStream jceInputStream) throws IOException {
    this.iTotal = jceInputStream.read(this.iTotal, 0, true);
    // The sample elements tell the reader which element type to decode.
    this.vecFriendList = new Vector();
    this.vecFriendList.addElement(new TFriendInfo());
    this.vecFriendList = jceInputStream.read(this.vecFriendList, 1, true);
    this.iTimestamp = jceInputStream.read(this.iTimestamp, 2, false);
    // If tag 3 is missing, this field may keep the one-element sample vector instead of an empty
    // one, so readers should not assume a missing list decodes as empty.
    this.vecMgUserLevelValue = new Vector();
    this.vecMgUserLevelValue.addElement(new Integer(0));
    this.vecMgUserLevelValue = jceInputStream.read(this.vecMgUserLevelValue, 3, false);
  }

  public void writeTo(JceOutputStream jceOutputStream)
    throws IOException
  {
    jceOutputStream.write(this.iTotal, 0);
    // A null list throws after iTotal has already gone to the stream, leaving partial output.
    if (this.vecFriendList == null)
      throw new RuntimeException("require field is null");
    jceOutputStream.write(this.vecFriendList, 1);
    jceOutputStream.write(this.iTimestamp, 2);
    // The integer list is written only when it is non-null, which matches its optional read.
    if (this.vecMgUserLevelValue != null)
      jceOutputStream.write(this.vecMgUserLevelValue, 3);
  }
}
