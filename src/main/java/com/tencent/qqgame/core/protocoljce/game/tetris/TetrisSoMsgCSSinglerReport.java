/*
 * A JCE struct holding a score at tag 0 and a flag at tag 1, read and written in that order.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TetrisSoMsgCSSinglerReport extends JceStruct
{

    public int iScore;

    public int iBarrierFlag;

    public TetrisSoMsgCSSinglerReport()
    {
    }

    public String className()
    {
        return "tetris.TetrisSoMsgCSSinglerReport";
    }

    public void readFrom( JceInputStream _is ) throws IOException
    {
        this.iScore = _is.read( this.iScore , 0, true );
        // Tag 1 is optional on read, yet writeTo always emits it, so a message written here always
        // carries both tags.
        this.iBarrierFlag = _is.read( this.iBarrierFlag , 1, false );
    }


    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( this.iScore , 0 );
        _os.write( this.iBarrierFlag , 1 );
    }

}
