/*
 * Pairs a game ID with its online count as two required JCE tags, 0 and 1, read and written in the
 * same order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 游戏统计数据
 */
public final class TGameStatData extends JceStruct {


	/**
	 * 游戏Id
	 */
	public int iGameId;


	/**
	 * 在线人数
	 */
	public int iOnline;

	/**
	 * The constructor sets nothing, so both ints start at 0 until readFrom fills them.
	 */
	public TGameStatData() {
	}

	public String className() {
		return "hall.TGameStatData";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iGameId = jceInputStream.read(iGameId, 0, true);
		iOnline = jceInputStream.read(iOnline, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iGameId,0);
		_os.write(iOnline,1);
	}

}
