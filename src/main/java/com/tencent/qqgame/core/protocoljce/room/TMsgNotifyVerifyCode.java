/*
 * Carries three byte arrays as a JCE struct: vecSid, vecPicFormat and vecVerifyImage at tags 0 to
 * 2. The constructor and readFrom both start each array empty, and readFrom and writeTo walk the
 * same tags in the same order.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgNotifyVerifyCode extends JceStruct {

	public byte vecSid[];
	public byte vecPicFormat[];
	public byte vecVerifyImage[];

	public TMsgNotifyVerifyCode()
	{
		// Empty rather than null arrays give each tag a value when writeTo runs on a new instance.
		vecSid = new byte[0];
		vecPicFormat = new byte[0];
		vecVerifyImage = new byte[0];
	}

	public String className()
	{
		return "MiniGameClientProto.TMsgNotifyVerifyCode";
	}

	public boolean equals(Object o)
	{
		TMsgNotifyVerifyCode t = (TMsgNotifyVerifyCode) o;
		return (JceUtil.equals(vecSid, t.vecSid))
			&& (JceUtil.equals(vecPicFormat, t.vecPicFormat))
			&& (JceUtil.equals(vecVerifyImage, t.vecVerifyImage));
	}

	public void readFrom(JceInputStream _is) throws IOException
	{
		// Each array is reset to empty before its read so that the byte-array form of read is
		// used; the returned array then replaces it.
		vecSid = new byte[0];
		vecSid = _is.read(vecSid, 0, true);
		vecPicFormat = new byte[0];
		vecPicFormat = _is.read(vecPicFormat, 1, true);
		vecVerifyImage = new byte[0];
		vecVerifyImage = _is.read(vecVerifyImage, 2, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException
	{
		_os.write(vecSid, 0);
		_os.write(vecPicFormat, 1);
		_os.write(vecVerifyImage, 2);
	}

}
