/*
 * Holds one PVE stage (a background id, a list of level entries, a name and a description) and
 * converts it to and from a Jce tagged stream. writeTo emits the four fields under tags 0 to 3 in
 * declaration order, and readFrom reads the same tags back, each marked required. Both sides of
 * the wire must therefore agree on these tag numbers. The level list has to be assigned before
 * writing.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaPVEStageInfo extends JceStruct
{

    public int iBackgroundId = 0;
    /**
     * Null after construction, so writeTo throws until a Vector is assigned; an empty Vector is
     * enough to pass the check.
     */
    public java.util.Vector vPVELevelInfos = null;
    public java.lang.String strName = "";
    public java.lang.String strDesc = "";

    public TParabolaPVEStageInfo ()
    {  
    }

    /**
     * A stage equals another only when all four fields match under JceUtil.equals, including the
     * whole level list.
     */
    public boolean equals(java.lang.Object o)
    {
        TParabolaPVEStageInfo tmp = ( TParabolaPVEStageInfo )o; 
        return ( true 
            && JceUtil.equals( this.iBackgroundId, tmp.iBackgroundId ) 
            && JceUtil.equals( this.vPVELevelInfos, tmp.vPVELevelInfos ) 
            && JceUtil.equals( this.strName, tmp.strName ) 
            && JceUtil.equals( this.strDesc, tmp.strDesc ) 
            );
    }

    public java.lang.String className()
    {
        return "MiniGameProtoParabolaGame.TParabolaPVEStageInfo";
    }

	public void writeTo( JceOutputStream _os ) throws IOException
	{
		_os.write(iBackgroundId, 0);
		if(vPVELevelInfos == null)
			throw new RuntimeException("require field is null");
		_os.write(vPVELevelInfos, 1);
		_os.write(strName, 2);
		_os.write(strDesc, 3);
	}

	public void readFrom(JceInputStream _is) throws IOException
	{
		iBackgroundId = _is.read(iBackgroundId, 0, true);
		// The one placeholder element tells the reader which type to decode each list entry as;
		// the Vector returned by read then replaces this one.
		vPVELevelInfos = new java.util.Vector();
		
		vPVELevelInfos.addElement(new TParabolaPVELevelInfo());
		vPVELevelInfos = _is.read(vPVELevelInfos, 1, true);
		strName = _is.read(strName, 2, true);
		strDesc = _is.read(strDesc, 3, true);
	}
}
