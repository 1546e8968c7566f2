/*
 * Carries three integer ids as one JCE struct. readFrom decodes them from tags 0, 1 and 2, all
 * marked required, and writeTo encodes them under the same tags in the same order, so a value
 * written here reads back into the same field.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * @description MiniGameID 数据包
 */
public final class TMimeReqData extends JceStruct {

	public int iGameId = 0;
	public int iMimeId = 0;
	public int iVersion = 0;

	public String className() {
		return "hall.TMimeReqData";
	}

	public void readFrom(JceInputStream jceinputstream)
			throws IOException {
		iGameId = jceinputstream.read(iGameId, 0, true);
		iMimeId = jceinputstream.read(iMimeId, 1, true);
		iVersion = jceinputstream.read(iVersion, 2, true);
	}

	public void writeTo(JceOutputStream jceoutputstream)
			throws IOException {
		jceoutputstream.write(iGameId, 0);
		jceoutputstream.write(iMimeId, 1);
		jceoutputstream.write(iVersion, 2);
	}

}
