/*
 * Encodes two points (iX1, iY1) and (iX2, iY2), a chain count and a number under required tags 0
 * to 5. It then adds an optional card id under tag 6 and an optional list of positions under tag
 * 7.
 */
package com.tencent.qqgame.core.protocoljce.game.pong;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TwinSoMsgCSGameScore extends JceStruct {
  public int iCardId        = 0;
  public Vector<Integer> vContinuousPos = null;
  public int iChainTimes    = 0;
  public int iNum           = 0;
  public int iX1            = 0;
  public int iX2            = 0;
  public int iY1            = 0;
  public int iY2            = 0;

  public String className( ) {
    return "pong.TwinSoMsgCSGameScore";
  }

  public void readFrom( JceInputStream _is ) throws IOException {
    this.iX1        = _is.read( this.iX1, 0, true );
    this.iY1        = _is.read( this.iY1, 1, true );
    this.iX2        = _is.read( this.iX2, 2, true );
    this.iY2        = _is.read( this.iY2, 3, true );
    this.iChainTimes = _is.read( this.iChainTimes, 4, true );
    this.iNum       = _is.read( this.iNum, 5, true );
    // Passing false lets a message without tag 6 still be read.
    this.iCardId = _is.read( this.iCardId, 6, false );
    // The one-element Vector holding 0 serves only as the template for the read of tag 7; the
    // read's result then replaces it.
    this.vContinuousPos = new Vector<Integer>();
    this.vContinuousPos.addElement( new Integer( 0 ) );
    this.vContinuousPos = _is.read( this.vContinuousPos, 7, false );
  }

  public void writeTo( JceOutputStream _os ) throws IOException {
    _os.write( this.iX1, 0 );
    _os.write( this.iY1, 1 );
    _os.write( this.iX2, 2 );
    _os.write( this.iY2, 3 );
    _os.write( this.iChainTimes, 4 );
    _os.write( this.iNum, 5 );
    _os.write( this.iCardId, 6 );
    // vContinuousPos defaults to null, so a fresh instance writes no tag 7, while tag 6 is always
    // written.
    if(vContinuousPos != null)
      _os.write( this.vContinuousPos, 7 );
  }
}
