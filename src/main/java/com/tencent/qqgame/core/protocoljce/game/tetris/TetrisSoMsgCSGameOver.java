/*
 * A JCE struct of a byte type, an int score and an int full-line count, at required tags 0, 1 and
 * 2. readFrom and writeTo follow the same tag order, so the three fields round-trip. Fields are
 * plain primitives, so there is no null case to check before writing.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TetrisSoMsgCSGameOver extends JceStruct
{

    public byte iType;

    public int iScore;

    public int iFullLines;

    public TetrisSoMsgCSGameOver()
    {
    }

    public String className()
    {
        return "tetris.TetrisSoMsgCSGameOver";
    }

    public void readFrom( JceInputStream _is ) throws IOException
    {
        this.iType = _is.read( this.iType , 0, true );
        this.iScore = _is.read( this.iScore , 1, true );
        this.iFullLines = _is.read( this.iFullLines , 2, true );
    }


    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( this.iType , 0 );
        _os.write( this.iScore , 1 );
        _os.write( this.iFullLines , 2 );
    }

}
