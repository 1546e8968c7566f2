/*
 * A JCE struct with an int seed at tag 0 and a short interval at tag 1, both required and written
 * in the same order. The interval is a short, so it holds only values from -32768 to 32767.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TetrisSoMsgSCGameStart extends JceStruct
{

    public int iSeed;

    public short nActionIntervalTime;

    public TetrisSoMsgSCGameStart()
    {
    }

    public String className()
    {
        return "tetris.TetrisSoMsgSCGameStart";
    }

    public void readFrom( JceInputStream _is ) throws IOException
    {
        this.iSeed = _is.read( this.iSeed , 0, true );
        this.nActionIntervalTime = _is.read( this.nActionIntervalTime , 1, true );
    }


    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( this.iSeed , 0 );
        _os.write( this.nActionIntervalTime , 1 );
    }

}
