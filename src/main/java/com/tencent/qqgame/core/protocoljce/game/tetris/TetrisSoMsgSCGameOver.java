/*
 * A JCE struct with four Vectors of per-user numbers, a chair and a game-over status, all required
 * at tags 0 to 5. The Vectors start null and must all be assigned before writeTo, which checks
 * each one just before writing it. readFrom primes each Vector with one Integer as a template for
 * the element type before decoding, and the decoded Vector replaces the primed one.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TetrisSoMsgSCGameOver extends JceStruct
{

    public Vector vUserScore;

    public Vector vUserTotalScore;

    public Vector vUserSkilledScore;

    public Vector vFullLines;

    public int nChair;

    /**
     * A plain int. GameOverStatus.convert turns it into an instance, and returns null for any
     * value outside 0 to 5.
     */
    public int iGameOverStatus;

    public TetrisSoMsgSCGameOver()
    {
        // Because all four Vectors start null, a fresh instance cannot be written until each is
        // assigned. Until then, writeTo throws RuntimeException.
        vUserScore = null;

        vUserTotalScore = null;

        vUserSkilledScore = null;

        vFullLines = null;

    }

    public String className()
    {
        return "tetris.TetrisSoMsgSCGameOver";
    }

    public void readFrom( JceInputStream _is ) throws IOException
    {
        this.vUserScore = new Vector();
        Integer tmpVUserScore = new Integer( 0 );
        this.vUserScore.addElement( tmpVUserScore );
        this.vUserScore = _is.read( this.vUserScore , 0, true );
        this.vUserTotalScore = new Vector();
        Integer tmpVUserTotalScore = new Integer( 0 );
        this.vUserTotalScore.addElement( tmpVUserTotalScore );
        this.vUserTotalScore = _is.read( this.vUserTotalScore , 1, true );
        this.vUserSkilledScore = new Vector();
        Integer tmpVUserSkilledScore = new Integer( 0 );
        this.vUserSkilledScore.addElement( tmpVUserSkilledScore );
        this.vUserSkilledScore = _is.read( this.vUserSkilledScore , 2, true );
        this.vFullLines = new Vector();
        Integer tmpVFullLines = new Integer( 0 );
        this.vFullLines.addElement( tmpVFullLines );
        this.vFullLines = _is.read( this.vFullLines , 3, true );
        this.nChair = _is.read( this.nChair , 4, true );
        this.iGameOverStatus = _is.read( this.iGameOverStatus , 5, true );
    }


    public void writeTo( JceOutputStream _os ) throws IOException
    {
        // The null checks are interleaved with the writes. If vUserScore is set but
        // vUserTotalScore is null, tag 0 has already gone to _os when the RuntimeException is
        // thrown.
        if (this.vUserScore == null)
        {
            throw new RuntimeException( "require field is null" );
        }
        _os.write( this.vUserScore , 0 );
        if (this.vUserTotalScore == null)
        {
            throw new RuntimeException( "require field is null" );
        }
        _os.write( this.vUserTotalScore , 1 );
        if (this.vUserSkilledScore == null)
        {
            throw new RuntimeException( "require field is null" );
        }
        _os.write( this.vUserSkilledScore , 2 );
        if (this.vFullLines == null)
        {
            throw new RuntimeException( "require field is null" );
        }
        _os.write( this.vFullLines , 3 );
        // nChair and iGameOverStatus are ints with no null case, so they are written without
        // checks.
        _os.write( this.nChair , 4 );
        _os.write( this.iGameOverStatus , 5 );
    }

}
