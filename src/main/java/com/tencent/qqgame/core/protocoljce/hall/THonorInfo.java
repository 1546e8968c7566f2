/*
 * Describes one honor for a game as seven JCE tags: five required fields at tags 0 to 4, then an
 * optional picture index and update flag at tags 5 and 6.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 经验信息
 */
public final class THonorInfo extends JceStruct {


	/**
	 * 奖杯Id
	 */
	public int iHonorId;


	/**
	 * 游戏ID
	 */
	public int iGameId;


	/**
	 * 经验
	 */
	public int iHonorValue;


	/**
	 * 奖杯名称
 	 */
	public String sHonorName;


	/**
	 * 奖杯描述
 	 */
	public String sHonorDesc;


	/**
	 * 图片下标
 	 */
	public int iPicIndex;


	/**
	 * 经验更新标志
 	 */
	public short nUpdateType;

	/**
	 * Name and description start empty rather than null, and writeTo writes tags 3 and 4 with no
	 * null check.
	 */
	public THonorInfo() {
		sHonorName = "";
		sHonorDesc = "";
	}

	public String className() {
		return "hall.THonorInfo";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iHonorId = jceInputStream.read(iHonorId, 0, true);
		iGameId = jceInputStream.read(iGameId, 1, true);
		iHonorValue = jceInputStream.read(iHonorValue, 2, true);
		sHonorName = jceInputStream.read(sHonorName, 3, true);
		sHonorDesc = jceInputStream.read(sHonorDesc, 4, true);
		// Tags 5 and 6 are optional on read but always written, so a struct read without them
		// writes back whatever values they held before the read.
		iPicIndex = jceInputStream.read(iPicIndex, 5, false);
		nUpdateType = jceInputStream.read(nUpdateType, 6, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iHonorId,0);
		_os.write(iGameId,1);
		_os.write(iHonorValue,2);
		_os.write(sHonorName,3);
		_os.write(sHonorDesc,4);
		_os.write(iPicIndex,5);
		_os.write(nUpdateType,6);
	}

}
