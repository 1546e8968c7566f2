/*
 * Holds one game's honor summary: three required scalars at tags 0 to 2 and a required vector of
 * THonorProgress at tag 3.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 用户游戏荣誉信息
 */
public final class TGameHonor extends JceStruct {


	/**
	 * 游戏ID
	 */
	public int iGameId;


	/**
	 * 荣誉值
	 */
	public int iActive;


	/**
	 * 已完成的荣誉数目
	 */
	public int iFinish;


	/**
	 * 荣誉进度
	 */
	public Vector vecHonorProgress;

	public TGameHonor() {
		vecHonorProgress = null;
	}

	public String className() {
		return "hall.TGameHonor";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iGameId = jceInputStream.read(iGameId, 0, true);
		iActive = jceInputStream.read(iActive, 1, true);
		iFinish = jceInputStream.read(iFinish, 2, true);
		// The one THonorProgress is the element template for decoding tag 3, and the vector the
		// read returns replaces this one.
		vecHonorProgress = new Vector();
		vecHonorProgress.addElement(new THonorProgress());
		vecHonorProgress = jceInputStream.read(vecHonorProgress, 3, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iGameId,0);
		_os.write(iActive,1);
		_os.write(iFinish,2);
		// Tag 3 is required, so a null vector, which is its state after construction, throws here
		// instead of writing a struct without tag 3.
		if (vecHonorProgress != null) {
			_os.write(vecHonorProgress,3);
		} else {
			throw new RuntimeException("require field is null");
		}
	}

}
