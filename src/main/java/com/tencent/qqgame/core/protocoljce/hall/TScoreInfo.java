/*
 * Associates a uin with a vector of TGameScoreInfo records at JCE tags 0 and 1. readFrom requires
 * both tags and writeTo writes them in the same order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TScoreInfo extends JceStruct{
	 public int iUin;
	 public Vector vecGameScoreInfo;
	 
	 public TScoreInfo()
	    {        
		 vecGameScoreInfo = null;
	    }
	 	@Override
	    public String className()
	    {
	        return "hall.TScoreInfo";
	    }
	 	@Override
	    public void readFrom(JceInputStream jceinputstream) throws IOException
	    {
	        iUin = jceinputstream.read(iUin, 0, true);
	        // One TGameScoreInfo acts as the element prototype for decoding tag 1; the decoded
	        // vector replaces this placeholder.
	        vecGameScoreInfo = new Vector();
	        TGameScoreInfo tgamescoreinfo = new TGameScoreInfo();
	        vecGameScoreInfo.addElement(tgamescoreinfo);
	        vecGameScoreInfo = jceinputstream.read(vecGameScoreInfo, 1, true);
	    }
	 	@Override
	    public void writeTo(JceOutputStream jceoutputstream) throws IOException
	    {
	        jceoutputstream.write(iUin, 0);
	        // The vector starts null, so writeTo throws unless a caller has assigned it or
	        // readFrom has filled it.
	        if(vecGameScoreInfo == null)
	            throw new RuntimeException("require field is null");
	        jceoutputstream.write(vecGameScoreInfo, 1);
	    }

}
