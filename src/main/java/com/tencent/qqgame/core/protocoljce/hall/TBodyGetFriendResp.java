/*
 * Encodes and decodes a response with a total count at tag 0, a required TFriendInfo list at tag
 * 1, and three optional fields: a timestamp, an integer list and an online value at tags 2 to 4.
 * writeTo emits every tag in the same order that readFrom reads them.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyGetFriendResp extends JceStruct
{
  public int iTotal;
  public Vector vecFriendList = null;
  public int iTimestamp;
  public Vector vecMgUserLevelValue = null;
  public int iOnline;

  public String className() {
    return "hall.TBodyGetFriendResp";
  }

  public void readFrom(JceInputStream jceInputStream) throws IOException {
    this.iTotal = jceInputStream.read(this.iTotal, 0, true);
    // The sample elements tell the reader which element type to decode.
    this.vecFriendList = new Vector();
    this.vecFriendList.addElement(new TFriendInfo());
    this.vecFriendList = jceInputStream.read(this.vecFriendList, 1, true);
    this.iTimestamp = jceInputStream.read(this.iTimestamp, 2, false);
    // If tag 3 is missing, this field may keep the one-element sample vector instead of an empty
    // one.
    this.vecMgUserLevelValue = new Vector();
    this.vecMgUserLevelValue.addElement(new Integer(0));
    this.vecMgUserLevelValue = jceInputStream.read(this.vecMgUserLevelValue, 3, false);
    // A missing tag 4 keeps iOnline at its prior value, which is 0 on a new object.
    this.iOnline = jceInputStream.read(this.iOnline, 4, false);
  }

  public void writeTo(JceOutputStream jceOutputStream)
    throws IOException
  {
    jceOutputStream.write(this.iTotal, 0);
    if (this.vecFriendList == null)
      throw new RuntimeException("require field is null");
    jceOutputStream.write(this.vecFriendList, 1);
    jceOutputStream.write(this.iTimestamp, 2);
    // The integer list is written only when it is non-null, but both int fields around it are
    // always written.
    if (this.vecMgUserLevelValue != null)
      jceOutputStream.write(this.vecMgUserLevelValue, 3);
    jceOutputStream.write(this.iOnline, 4);
  }
}
