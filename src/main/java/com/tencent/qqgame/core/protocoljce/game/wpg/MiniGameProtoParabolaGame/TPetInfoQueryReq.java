/*
 * Requests a pet list query for one user, carrying only the user's UIN. writeTo puts it under tag
 * 0 and readFrom reads it back as required.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

//宠物列表的查询申请
	public final class TPetInfoQueryReq extends JceStruct
	{

	    public int iUin = 0;

	    public TPetInfoQueryReq()
	    {  
	    }

	    public boolean equals(java.lang.Object o)
	    {
	        TPetInfoQueryReq tmp = ( TPetInfoQueryReq )o; 
	        return ( true 
	            && JceUtil.equals( this.iUin, tmp.iUin ) 
	            );
	    }

	    public java.lang.String className()
	    {
	        return "MiniGameProtoParabolaGame.TPetInfoQueryReq";
	    }

		public void writeTo( JceOutputStream _os ) throws IOException
		{
			_os.write(iUin, 0);
		}

		public void readFrom(JceInputStream _is) throws IOException
		{
			// Decoding fails if tag 0 is absent, since the read is required.
			iUin = _is.read(iUin, 0, true);
		}
}
