/*
 * Encodes a chair byte under tag 0, a prop int under tag 1 and a passive seat byte under tag 2,
 * all required.
 */
package com.tencent.qqgame.core.protocoljce.game.pong;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TwinSoMsgSCGameProp extends JceStruct {
  public byte  nChair         = 0;
  public byte  iPassiveSeatID = 0;
  public int iProp          = 0;

  public String className( ) {
    return "pong.TwinSoMsgSCGameProp";
  }

  public void readFrom( JceInputStream _is ) throws IOException {
    this.nChair         = _is.read( this.nChair, 0, true );
    // The tag order here is chair, prop, seat, which differs from the field declaration order;
    // changing a tag on only one side would break decoding.
    this.iProp          = _is.read( this.iProp, 1, true );
    this.iPassiveSeatID = _is.read( this.iPassiveSeatID, 2, true );
  }

  public void writeTo( JceOutputStream _os ) throws IOException {
    _os.write( this.nChair, 0 );
    _os.write( this.iProp, 1 );
    _os.write( this.iPassiveSeatID, 2 );
  }
}
