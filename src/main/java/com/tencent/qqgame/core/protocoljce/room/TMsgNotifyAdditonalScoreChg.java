/*
 * Wraps a single list of TAdditionalScoreChgInfo entries at tag 0 as a JCE struct. The list starts
 * null; readFrom fills it from the stream, and writeTo refuses to encode until a decode or the
 * caller has set it.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TMsgNotifyAdditonalScoreChg extends JceStruct {

	public Vector vecAdditonScoreChgInfo;

	public TMsgNotifyAdditonalScoreChg()
	{
		// Stays null until assigned, so calling writeTo on a fresh instance throws.
		vecAdditonScoreChgInfo = null;
	}

	public String className()
	{
		return "MiniGameClientProto.TMsgNotifyAdditonalScoreChg";
	}

	public boolean equals(Object o)
	{
		TMsgNotifyAdditonalScoreChg t = (TMsgNotifyAdditonalScoreChg) o;
		return (JceUtil.equals(vecAdditonScoreChgInfo, t.vecAdditonScoreChgInfo));
	}

	public void readFrom(JceInputStream _is) throws IOException
	{
		// a sample element tells the stream which element type to decode
		vecAdditonScoreChgInfo = new Vector();
		Object temp_element;
		temp_element = new TAdditionalScoreChgInfo();
		vecAdditonScoreChgInfo.addElement(temp_element);
		// The result of read replaces the seeded vector, so the field ends up holding whatever the
		// stream yields for tag 0.
		vecAdditonScoreChgInfo=_is.read(vecAdditonScoreChgInfo,0,true);
	}

	public void writeTo(JceOutputStream _os) throws IOException
	{
		// A null list raises a RuntimeException instead of being skipped, matching the required
		// flag that readFrom uses for tag 0.
		if (vecAdditonScoreChgInfo == null)
		{
			throw new RuntimeException("require field is null");
		} else
		{
			_os.write(vecAdditonScoreChgInfo, 0);
			return;
		}
	}

}
