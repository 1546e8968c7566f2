/*
 * Encodes a seat byte under tag 0 and a prop int under tag 1, both required; readFrom and writeTo
 * must keep the same tag for each field.
 */
package com.tencent.qqgame.core.protocoljce.game.pong;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TwinSoMsgCSGameProp extends JceStruct {
  public byte  iPassiveSeatID = 0;
  public int iProp          = 0;

  public String className( ) {
    return "pong.TwinSoMsgCSGameProp";
  }

  public void readFrom( JceInputStream _is ) throws IOException {
    // The seat uses tag 0 here but tag 2 in TwinSoMsgSCGameProp, so the two classes cannot decode
    // each other's bytes.
    this.iPassiveSeatID =  _is.read( this.iPassiveSeatID, 0, true );
    this.iProp          =  _is.read( this.iProp, 1, true );
  }

  public void writeTo( JceOutputStream _os ) throws IOException {
    _os.write( this.iPassiveSeatID, 0 );
    _os.write( this.iProp, 1 );
  }
}
