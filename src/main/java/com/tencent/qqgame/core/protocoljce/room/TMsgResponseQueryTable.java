/*
 * Holds a table-query reply: a result code, room and table numbers, and the table's state as a
 * nested TTableInfo. These map to required JCE tags 0 to 3 in both directions. equals compares all
 * four fields, including the nested struct through JceUtil.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgResponseQueryTable extends JceStruct
{
  public short nResultID;
  public short nRoomID;
  public short nTableID;
  public TTableInfo stTableInfo = new TTableInfo();

  public String className() {
    return "MiniGameClientProto.TMsgResponseQueryTable";
  }

  public boolean equals(Object object) {
    TMsgResponseQueryTable other = (TMsgResponseQueryTable)object;
    return (JceUtil.equals(this.nResultID, other.nResultID)) && (JceUtil.equals(this.nRoomID, other.nRoomID)) && (JceUtil.equals(this.nTableID, other.nTableID)) && (JceUtil.equals(this.stTableInfo, other.stTableInfo));
  }

  public void readFrom(JceInputStream input) throws IOException
  {
    this.nResultID = input.read(this.nResultID, 0, true);
    this.nRoomID = input.read(this.nRoomID, 1, true);
    this.nTableID = input.read(this.nTableID, 2, true);
    // Starting from a new TTableInfo keeps the previous table object from being handed to read as
    // the template for tag 3.
    this.stTableInfo = new TTableInfo();
    this.stTableInfo = input.read(this.stTableInfo, 3, true);
  }

  public void writeTo(JceOutputStream output)
    throws IOException
  {
    output.write(this.nResultID, 0);
    output.write(this.nRoomID, 1);
    output.write(this.nTableID, 2);
    // The nested table goes last under tag 3, matching the order and tag that readFrom reads.
    output.write(this.stTableInfo, 3);
  }
}
