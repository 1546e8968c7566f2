/*
 * Holds the reply to a challenge request: a result code, the room, table and seat it concerns, a
 * reason text, the table's state as a nested TTableInfo, and a sequence number. readFrom and
 * writeTo map these seven fields to JCE tags 0 to 6 in the same order, with every tag required.
 * equals compares all seven fields through JceUtil.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgResponseChallenge extends JceStruct
{
  public short nResultID;
  public short nRoomID;
  public short nTableID;
  public short nSeatID;
  public String strReason = "";
  public TTableInfo stTableInfo = new TTableInfo();
  public int iSequence;

  public String className()
  {
    return "MiniGameClientProto.TMsgResponseChallenge";
  }

  public boolean equals(Object object) {
    TMsgResponseChallenge other = (TMsgResponseChallenge)object;
    return (JceUtil.equals(this.nResultID, other.nResultID)) && (JceUtil.equals(this.nRoomID, other.nRoomID)) && (JceUtil.equals(this.nTableID, other.nTableID)) && (JceUtil.equals(this.nSeatID, other.nSeatID)) && (JceUtil.equals(this.strReason, other.strReason)) && (JceUtil.equals(this.stTableInfo, other.stTableInfo)) && (JceUtil.equals(this.iSequence, other.iSequence));
  }

  public void readFrom(JceInputStream input) throws IOException
  {
    this.nResultID = input.read(this.nResultID, 0, true);
    this.nRoomID = input.read(this.nRoomID, 1, true);
    this.nTableID = input.read(this.nTableID, 2, true);
    this.nSeatID = input.read(this.nSeatID, 3, true);
    this.strReason = input.read(this.strReason, 4, true);
    // The nested struct is replaced by a new TTableInfo before reading, so readFrom never hands
    // the table object from a previous decode to read as its template for tag 5.
    this.stTableInfo = new TTableInfo();
    this.stTableInfo = input.read(this.stTableInfo, 5, true);
    this.iSequence = input.read(this.iSequence, 6, true);
  }

  public void writeTo(JceOutputStream output)
    throws IOException
  {
    output.write(this.nResultID, 0);
    output.write(this.nRoomID, 1);
    output.write(this.nTableID, 2);
    output.write(this.nSeatID, 3);
    output.write(this.strReason, 4);
    // The nested table is written as a whole struct under tag 5, between the reason text and the
    // sequence number, matching the order readFrom expects.
    output.write(this.stTableInfo, 5);
    output.write(this.iSequence, 6);
  }
}
