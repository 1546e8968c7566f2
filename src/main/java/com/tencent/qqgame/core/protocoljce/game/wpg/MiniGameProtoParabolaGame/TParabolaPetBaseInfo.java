/*
 * Carries a pet's id and name as a two-field Jce struct. writeTo puts iPetId under tag 0 and
 * sPetName under tag 1, and readFrom reads the same two tags back in that order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

	public final class TParabolaPetBaseInfo extends JceStruct
	{

		public int iPetId = 0;
		public java.lang.String sPetName = "";

		public TParabolaPetBaseInfo ()
		{  
		}

	    public boolean equals(java.lang.Object o)
	    {
	        TParabolaPetBaseInfo tmp = ( TParabolaPetBaseInfo )o; 
	        return ( true 
	            && JceUtil.equals( this.iPetId, tmp.iPetId ) 
	            && JceUtil.equals( this.sPetName, tmp.sPetName ) 
	            );
	    }

	    public java.lang.String className()
	    {
	        return "MiniGameProtoParabolaGame.TParabolaPetBaseInfo";
	    }

		public void writeTo( JceOutputStream _os ) throws IOException
		{
			_os.write(iPetId, 0);
			_os.write(sPetName, 1);
		}

		/**
		 * Both tags are read as required, so a stream lacking tag 0 or tag 1 fails to decode
		 * rather than leaving the defaults in place.
		 */
		public void readFrom(JceInputStream _is) throws IOException
		{
			iPetId = _is.read(iPetId, 0, true);
			sPetName = _is.read(sPetName, 1, true);
		}
	}
