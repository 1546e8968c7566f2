/*
 * A JCE struct holding a version, a command byte and a raw byte payload. readFrom and writeTo use
 * the same tags, so a written message reads back field for field.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class SoMsg extends JceStruct
{

    public byte nCmd;

    public short nVer;

    public byte[] vecMsgData;
    
    public SoMsg()
    {
        // The payload starts as an empty array, not null, so a fresh instance has an array for
        // writeTo.
        vecMsgData = new byte[0];

    }

    public String className()
    {
        return "tetris.SoMsg";
    }

    /**
     * The tag order is nVer 0, nCmd 1, payload 2, which differs from the declaration order. All
     * three tags are required.
     */
    public void readFrom( JceInputStream _is ) throws IOException
    {
        this.nVer = _is.read( this.nVer , 0, true );
        this.nCmd = _is.read( this.nCmd , 1, true );
        this.vecMsgData = new byte[0];
        this.vecMsgData = _is.read( this.vecMsgData , 2, true );
    }


    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( this.nVer , 0 );
        _os.write( this.nCmd , 1 );
        _os.write( this.vecMsgData , 2 );
    }

}
