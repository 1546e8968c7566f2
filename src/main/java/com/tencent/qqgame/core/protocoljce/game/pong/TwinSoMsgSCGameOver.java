/*
 * Encodes a status int under tag 0, a list of scores under tag 1, a list of max chains under tag 2
 * and a seat id under tag 3, all required on read. Both lists start null, so they must be set
 * before writeTo is called.
 */
package com.tencent.qqgame.core.protocoljce.game.pong;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TwinSoMsgSCGameOver extends JceStruct {
  public int iSeatID = 0;
  public int iStatus   = 0;
  public Vector<Integer> vMaxChain = null;
  public Vector<Integer> vUserScore   = null;

  public String className( ) {
    return "pong.TwinSoMsgSCGameOver";
  }

  public void readFrom( JceInputStream _is ) throws IOException {
    this.iStatus =0;
    this.iStatus  = _is.read( this.iStatus, 0, true );
    // Each list is seeded with one Integer 0 as the template for its read, then replaced by the
    // decoded list.
    this.vUserScore = new Vector<Integer>();
    this.vUserScore.addElement( new Integer( 0 ) );
    this.vUserScore = _is.read( this.vUserScore, 1, true );
    this.vMaxChain = new Vector<Integer>();
    this.vMaxChain.addElement( new Integer( 0 ) );
    this.vMaxChain = _is.read( this.vMaxChain, 2, true );
    this.iSeatID = _is.read( this.iSeatID, 3, true );
  }

  public void writeTo( JceOutputStream _os ) throws IOException {
    _os.write( this.iStatus, 0 );

    // The exception is thrown after tag 0 has already been written, so a missing list leaves the
    // stream partly written.
    if ( this.vUserScore == null ) {
      throw new RuntimeException( "require field is null" );
    }
    _os.write( this.vUserScore, 1 );
    if(this.vMaxChain==null){
        throw new RuntimeException( "require field is null" );
    }
    _os.write( this.vMaxChain, 2 );
    _os.write( this.iSeatID, 3 );
  }
}
