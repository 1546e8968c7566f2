/*
 * Carries a score query, made of a list of user numbers and a game ID, to and from the tagged JCE
 * format. readFrom and writeTo use the same tags: 0 for the list and 1 for the game ID.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 获取积分请求
 * 
 */
public final class TBodyGetScoreReq extends JceStruct {

	/**
	 * 查询UIN列表
	 */
	public Vector vecDestUin = null;

	/**
	 * 子游戏ID
	 */
	public int iGameId;

	public TBodyGetScoreReq() {
	}
	
	public String className() {
		return "hall.TBodyGetScoreReq";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		// The list is seeded with one Integer, which tells the reader the element type; the list
		// returned by read replaces this seed.
		vecDestUin = new Vector();
		Integer temp0 = new Integer(0);
		vecDestUin.addElement(temp0);
		vecDestUin = jceInputStream.read(vecDestUin, 0, true);
		iGameId = jceInputStream.read(iGameId, 1, false);
	}

	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		// Tag 0 is required, so a null list cannot be written and the write stops here.
		if (vecDestUin == null) {
			throw new RuntimeException("require field is null");
		}
		jceOutputStream.write(vecDestUin, 0);
		jceOutputStream.write(iGameId, 1);
	}
}
