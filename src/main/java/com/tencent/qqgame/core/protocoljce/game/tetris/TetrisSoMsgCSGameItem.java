/*
 * A JCE struct of three required ints (item ID, item value and passive seat ID) at tags 0, 1 and
 * 2, read and written in the same order. It has the fields of TetrisSoMsgSCGameItem except nChair,
 * so each item field here sits one tag lower than there.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TetrisSoMsgCSGameItem extends JceStruct
{

    public int iItemID;

    public int iItemValue;

    public int iPassiveSeatId;

    public TetrisSoMsgCSGameItem()
    {

    }

    public String className()
    {
        return "tetris.TetrisSoMsgCSGameItem";
    }

    public void readFrom( JceInputStream _is ) throws IOException
    {
        this.iItemID = _is.read( this.iItemID , 0, true );
        this.iItemValue = _is.read( this.iItemValue , 1, true );
        this.iPassiveSeatId = _is.read( this.iPassiveSeatId , 2, true );
    }


    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( this.iItemID , 0 );
        _os.write( this.iItemValue , 1 );
        _os.write( this.iPassiveSeatId , 2 );
    }

}
