/*
 * A JCE struct of four required ints: the chair at tag 0, then item ID, item value and passive
 * seat ID at tags 1 to 3. It carries the fields of TetrisSoMsgCSGameItem with nChair prepended, so
 * the item fields sit one tag higher here than there.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TetrisSoMsgSCGameItem extends JceStruct
{

    public int nChair;

    public int iItemID;

    public int iItemValue;

    public int iPassiveSeatId;

    public TetrisSoMsgSCGameItem()
    {
    }

    public String className()
    {
        return "tetris.TetrisSoMsgSCGameItem";
    }

    public void readFrom( JceInputStream _is ) throws IOException
    {
        this.nChair = _is.read( this.nChair , 0, true );
        this.iItemID = _is.read( this.iItemID , 1, true );
        this.iItemValue = _is.read( this.iItemValue , 2, true );
        this.iPassiveSeatId = _is.read( this.iPassiveSeatId , 3, true );
    }


    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( this.nChair , 0 );
        _os.write( this.iItemID , 1 );
        _os.write( this.iItemValue , 2 );
        _os.write( this.iPassiveSeatId , 3 );
    }

}
