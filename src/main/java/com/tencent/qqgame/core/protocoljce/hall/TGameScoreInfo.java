/*
 * Carries one game's score record as eight required JCE tags, read and written in order 0 to 7,
 * with the score as a 64-bit value at tag 6 and the game name last.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 游戏详细战绩
 */
public final class TGameScoreInfo extends JceStruct {


	/**
	 * 游戏ID
	 */
	public int iGameId;
	
	/**
	 * 开局总次数
	 */
	public int iRoundDuration;
	
	/**
	 * 胜利次数
	 */
	public int iWinRound;
	
	
	/**
	 * 失败次数
	 */
	public int iLossRound;
	
	
	/**
	 * 平局次数
	 */
	public int iEqualRound;
	
	
	/**
	 * 逃跑次数
	 */
	public int iEscRound;
	
	
	/**
	 * 积分
	 */
	public long lScore;

	
	/**
	 * 游戏名称
	 */
	public String sGameName;
	
	public TGameScoreInfo() {
		sGameName = "";
	}

	public String className() {
		return "hall.TGameScoreInfo";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iGameId = jceInputStream.read(iGameId, 0, true);
		// The round counters are decoded independently, and nothing here checks that wins, losses,
		// draws and escapes add up to iRoundDuration.
		iRoundDuration = jceInputStream.read(iRoundDuration, 1, true);
		iWinRound = jceInputStream.read(iWinRound, 2, true);
		iLossRound = jceInputStream.read(iLossRound, 3, true);
		iEqualRound = jceInputStream.read(iEqualRound, 4, true);
		iEscRound = jceInputStream.read(iEscRound, 5, true);
		// lScore goes through the long overload, so it holds values outside the int range that the
		// round counters use.
		lScore = jceInputStream.read(lScore, 6, true);
		sGameName = jceInputStream.read(sGameName, 7, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iGameId,0);
		_os.write(iRoundDuration,1);
		_os.write(iWinRound,2);
		_os.write(iLossRound,3);
		_os.write(iEqualRound,4);
		_os.write(iEscRound,5);
		_os.write(lScore,6);
		_os.write(sGameName,7);
	}

}
