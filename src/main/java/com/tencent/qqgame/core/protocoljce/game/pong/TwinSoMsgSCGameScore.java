/*
 * Encodes a chair byte under tag 0 and a number under tag 1, both required, and writeTo mirrors
 * the tags used by readFrom.
 */
package com.tencent.qqgame.core.protocoljce.game.pong;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TwinSoMsgSCGameScore extends JceStruct {
  public byte nChair = 0;
  public int iNum    = 0;

  public String className( ) {
    return "pong.TwinSoMsgSCGameScore";
  }

  public void readFrom( JceInputStream _is ) throws IOException {
    // nChair is a byte, so values above 127 cannot be carried.
    this.nChair = _is.read( this.nChair, 0, true );
    this.iNum   = _is.read( this.iNum, 1, true );
  }

  public void writeTo( JceOutputStream _os ) throws IOException {
    _os.write( this.nChair, 0 );
    _os.write( this.iNum, 1 );
  }
}
