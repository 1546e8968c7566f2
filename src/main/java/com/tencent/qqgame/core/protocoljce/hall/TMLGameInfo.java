/*
 * Pairs a game ID with the user's best score as two required tags. It is the element type of the
 * game list in TMLUserInfo.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 每个Game的信息
 */
public final class TMLGameInfo extends JceStruct {


	/**
	 * GameID
	 */
	public int iGameId;


	/**
	 * 用户该Game的最高得分
	 */
	public int iScore;

	public TMLGameInfo() {
	}

	public String className() {
		return "hall.TMLGameInfo";
	}

	/**
	 * Reads tags 0 and 1 in the same order that writeTo emits them.
	 */
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iGameId = jceInputStream.read(iGameId, 0, true);
		iScore = jceInputStream.read(iScore, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iGameId,0);
		_os.write(iScore,1);
	}

}
