/*
 * Encodes room limits, a type and a flag under four required tags: iLimitMin under 0, iLimitMax
 * under 1, nType under 2 and iFlag under 3.
 */
package com.tencent.qqgame.core.protocoljce.game.pong;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TwinSoMsgSCRoomType extends JceStruct {
  public int iFlag     = 0;
  public int iLimitMax = 0;
  public int iLimitMin = 0;
  public short nType   = 0;

  public String className( ) {
    return "pong.TwinSoMsgSCRoomType";
  }

  public void readFrom( JceInputStream _is ) throws IOException {
    // The fields are declared in a different order, but wire order follows these tags, and no
    // check keeps iLimitMin at or below iLimitMax.
    this.iLimitMin = _is.read( this.iLimitMin, 0, true );
    this.iLimitMax = _is.read( this.iLimitMax, 1, true );
    this.nType     = _is.read( this.nType, 2, true );
    this.iFlag     = _is.read( this.iFlag, 3, true );
  }

  public void writeTo( JceOutputStream _os ) throws IOException {
    _os.write( this.iLimitMin, 0 );
    _os.write( this.iLimitMax, 1 );
    _os.write( this.nType, 2 );
    _os.write( this.iFlag, 3 );
  }
}
