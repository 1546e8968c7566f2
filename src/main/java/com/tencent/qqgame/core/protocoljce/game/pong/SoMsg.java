/*
 * Serialises a version under tag 0, a command byte under tag 1 and a raw byte payload under tag 2,
 * and all three are required on read.
 */
package com.tencent.qqgame.core.protocoljce.game.pong;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class SoMsg extends JceStruct {
    public byte  nCmd = 0;
    public short nVer  = 0;
    public byte vecMsgData[];

    public SoMsg() {
        // The payload starts empty, so writeTo on a fresh instance never writes a null array.
        this.vecMsgData = new byte[0];
    }

    public String className( ) {
        return "pong.SoMsg";
    }

    public void readFrom( JceInputStream _is ) throws IOException {
        this.nVer = _is.read( this.nVer, 0, true );
        this.nCmd = _is.read( this.nCmd, 1, true );
        this.vecMsgData = new byte[0];
        this.vecMsgData = _is.read( this.vecMsgData, 2, true );
    }

    public void writeTo( JceOutputStream _os ) throws IOException {
        _os.write( this.nVer, 0 );
        _os.write( this.nCmd, 1 );
        _os.write( this.vecMsgData, 2 );
    }
}
