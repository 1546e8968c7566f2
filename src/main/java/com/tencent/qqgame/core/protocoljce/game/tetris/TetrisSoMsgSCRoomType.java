/*
 * A JCE struct with a lower and an upper limit, a room type and a flag, at required tags 0 to 3,
 * read and written in that order. nType is a short, the same type as the ROOM_TYPE_ values 0 to 5
 * in Const. iFlag is an int, like Const.ROOM_FLAG_ITEM.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TetrisSoMsgSCRoomType extends JceStruct
{

    public int iLimitMin;

    public int iLimitMax;

    public short nType;

    public int iFlag;

    public TetrisSoMsgSCRoomType()
    {
    }

    public String className()
    {
        return "tetris.TetrisSoMsgSCRoomType";
    }

    public void readFrom( JceInputStream _is ) throws IOException
    {
        this.iLimitMin = _is.read( this.iLimitMin , 0, true );
        this.iLimitMax = _is.read( this.iLimitMax , 1, true );
        this.nType = _is.read( this.nType , 2, true );
        this.iFlag = _is.read( this.iFlag , 3, true );
    }


    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( this.iLimitMin , 0 );
        _os.write( this.iLimitMax , 1 );
        _os.write( this.nType , 2 );
        _os.write( this.iFlag , 3 );
    }

}
