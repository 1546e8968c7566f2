/*
 * Encodes a seed int under tag 0, a map byte array under tag 1 and a card-kind count under tag 2.
 */
package com.tencent.qqgame.core.protocoljce.game.pong;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TwinSoMsgSCGameStart extends JceStruct {
  public byte vMap[] ;
  public int iSeed     = 0;
  public int iCardKindNum = 0;

  public TwinSoMsgSCGameStart() {
    // The empty default map keeps writeTo from writing a null array on a fresh instance.
    this.vMap = new byte[0];
  }
  public String className( ) {
    return "pong.TwinSoMsgSCGameStart";
  }

  public void readFrom( JceInputStream _is ) throws IOException {
    this.iSeed = _is.read( this.iSeed, 0, true );
    this.vMap  = new byte[0];
    this.vMap  = _is.read( this.vMap, 1, true );
    // Tag 2 is optional on read but always written, so messages that lack it still decode.
    this.iCardKindNum = _is.read( this.iCardKindNum, 2, false );
  }

  public void writeTo( JceOutputStream _os ) throws IOException {
    _os.write( this.iSeed, 0 );
    _os.write( this.vMap, 1 );
    _os.write( this.iCardKindNum, 2 );
  }
}
