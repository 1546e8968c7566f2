/*
 * Carries a session key string, a service type and a signature string at tags 0, 1 and 2. All
 * three are read as required and written in the same order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TSignInfo extends JceStruct{
	 public String sSKey;
	 public short nSvcType;
	 public String sSign;
	 
	 /**
	  * Both strings start empty rather than null, so a fresh instance has a string value for every
	  * field writeTo sends.
	  */
	 public TSignInfo()
	    {
	        sSKey = "";
	        sSign = "";
	    }
	 @Override
	    public String className()
	    {
	        return "hall.TSignInfo";
	    }
	 @Override
	    public void readFrom(JceInputStream jceinputstream) throws IOException
	    {
	        sSKey = jceinputstream.read(sSKey, 0, true);
	        nSvcType = jceinputstream.read(nSvcType, 1, true);
	        sSign = jceinputstream.read(sSign, 2, true);
	    }
	 @Override
	    public void writeTo(JceOutputStream jceoutputstream) throws IOException
	    {
	        jceoutputstream.write(sSKey, 0);
	        jceoutputstream.write(nSvcType, 1);
	        jceoutputstream.write(sSign, 2);
	    }
}
