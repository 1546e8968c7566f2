/*
 * A JCE struct like TetrisSoMsgCSGameAction, but led by nChair at tag 0 and without the position
 * Vector. Every shared field therefore moves: vInfo is tag 1, iScore 2, vBox 3 and vFullLines 4.
 * All five fields are required and written in tag order.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TetrisSoMsgSCGameAction extends JceStruct
{

    public byte[] vInfo;

    public byte[] vBox;

    public byte[] vFullLines;

    public int nChair;

    public int iScore;

    /**
     * The arrays start empty, not null, so a fresh instance has a value for every required tag.
     */
    public TetrisSoMsgSCGameAction()
    {
        vInfo = new byte[0];

        vBox = new byte[0];

        vFullLines = new byte[0];

    }

    public String className()
    {
        return "tetris.TetrisSoMsgSCGameAction";
    }

    public void readFrom( JceInputStream _is ) throws IOException
    {
        this.nChair = _is.read( this.nChair , 0, true );
        this.vInfo = new byte[0];
        this.vInfo = _is.read( this.vInfo , 1, true );
        this.iScore = _is.read( this.iScore , 2, true );
        this.vBox = new byte[0];
        this.vBox = _is.read( this.vBox , 3, true );
        this.vFullLines = new byte[0];
        this.vFullLines = _is.read( this.vFullLines , 4, true );
    }


    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( this.nChair , 0 );
        _os.write( this.vInfo , 1 );
        _os.write( this.iScore , 2 );
        _os.write( this.vBox , 3 );
        _os.write( this.vFullLines , 4 );
    }

}
