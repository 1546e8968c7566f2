/*
 * Asks for the honor lists of several users: a list of user numbers at tag 0, a game ID at tag 1
 * and a flag value at tag 2. readFrom and writeTo use the same tags in the same order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 获取指定用户的成就列表
 * 
 */
public final class TBodyGetUserHonorReq extends JceStruct {

	/**
	 * 查询UIN列表
	 */
	public Vector vecDestUin = null;

	/**
	 * 子游戏ID
	 */
	public int iGameId;

	/**
	 * 0 获取所有成绩，1-获取游戏成绩。这目前是一个与位运算的值
	 */
	public int iHonorFlag;

	public TBodyGetUserHonorReq() {
		 
	}

	public String className() {
		return "hall.TBodyGetUserHonorReq";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		vecDestUin = new Vector();
		Integer temp0 = new Integer(0);
		// The Integer seed fixes the element type; the decoded list replaces it.
		vecDestUin.addElement(temp0);
		vecDestUin = jceInputStream.read(vecDestUin, 0, true);
		iGameId = jceInputStream.read(iGameId, 1, false);
		// Tag 2 is optional, like tag 1. If it is absent, the field keeps its current value, which
		// is 0 on a new object.
		iHonorFlag = jceInputStream.read(iHonorFlag, 2, false);
	}

	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		if (vecDestUin == null) {
			throw new RuntimeException("require field is null");
		}
		jceOutputStream.write(vecDestUin, 0);
		jceOutputStream.write(iGameId, 1);
		jceOutputStream.write(iHonorFlag, 2);
	}
}
