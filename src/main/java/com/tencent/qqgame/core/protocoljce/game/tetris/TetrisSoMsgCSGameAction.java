/*
 * A JCE struct with three byte arrays, a score and an optional Vector of positions. readFrom and
 * writeTo use the same tags, with iScore at tag 1 between vInfo and vBox regardless of declaration
 * order.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TetrisSoMsgCSGameAction extends JceStruct
{

    public byte[] vInfo;

    public byte[] vBox;

    public byte[] vFullLines;

    public Vector vPosition;

    public int iScore;

    public TetrisSoMsgCSGameAction()
    {

        vInfo = new byte[0];

        vBox = new byte[0];

        vFullLines = new byte[0];

        // vPosition starts null, so writeTo on a fresh instance emits only tags 0 to 3.
        vPosition = null;
    }

    public String className()
    {
        return "tetris.TetrisSoMsgCSGameAction";
    }

    public void readFrom( JceInputStream _is ) throws IOException
    {
        this.vInfo = new byte[0];
        this.vInfo = _is.read( this.vInfo , 0, true );
        this.iScore = _is.read( this.iScore , 1, true );
        this.vBox = new byte[0];
        this.vBox = _is.read( this.vBox , 2, true );
        this.vFullLines = new byte[0];
        this.vFullLines = _is.read( this.vFullLines , 3, true );
        // The Vector primed with one Integer is passed to read as a template for the element type,
        // and the decoded result replaces it. Tag 4 is read with required set to false.
        this.vPosition = new Vector();
        Integer tmpVPosition = new Integer( 0 );
        this.vPosition.addElement( tmpVPosition );
        this.vPosition = _is.read( this.vPosition , 4, false );
    }


    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( this.vInfo , 0 );
        _os.write( this.iScore , 1 );
        _os.write( this.vBox , 2 );
        _os.write( this.vFullLines , 3 );
        // Skipping tag 4 when vPosition is null matches the optional read of tag 4 in readFrom.
        if (this.vPosition != null)
        {
            _os.write( this.vPosition , 4 );
        }
    }

}
