/*
 * Records progress toward one honor as six JCE tags read and written in tag order. Only the game
 * ID at tag 1 is optional.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 已经获得的游戏荣誉进度表
 */
public final class THonorProgress extends JceStruct {


	/**
	 * 奖杯Id
	 */
	public int iHonorId;


	/**
	 * 游戏ID
	 */
	public int iGameId;


	/**
	 * 进度值
	 */
	public int iProgressValue;


	/**
	 * 开始时间
 	 */
	public int iStartTime;


	/**
	 * 完成时间
 	 */
	public int iFinishTime;


	/**
	 * 是否可扩展
 	 */
	public boolean bFlag = true;

	/**
	 * bFlag starts true through its initializer, and the int fields start at 0.
	 */
	public THonorProgress() {
	}

	public String className() {
		return "hall.THonorProgress";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iHonorId = jceInputStream.read(iHonorId, 0, true);
		// Tag 1 is optional even though later tags are required; when it is absent, iGameId keeps
		// its prior value.
		iGameId = jceInputStream.read(iGameId, 1, false);
		iProgressValue = jceInputStream.read(iProgressValue, 2, true);
		iStartTime = jceInputStream.read(iStartTime, 3, true);
		iFinishTime = jceInputStream.read(iFinishTime, 4, true);
		// Tag 5 is required, so the initial true is replaced by the flag the stream carries.
		bFlag = jceInputStream.read(bFlag, 5, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iHonorId,0);
		_os.write(iGameId,1);
		_os.write(iProgressValue,2);
		_os.write(iStartTime,3);
		_os.write(iFinishTime,4);
		_os.write(bFlag,5);
	}

}
