/*
 * Encodes a user information query. User numbers, a service type and an auth string sit at tags 0
 * to 2, all required when read; a signature and extension bytes sit at tags 3 and 4, both
 * optional. writeTo emits the tags in the same order and skips either byte array when it is null.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/**
 * 获取用户信息请求
 * 
 */
public final class TBodyGetUserInfoReq extends JceStruct {
 
	/**
	 * 查询UIN列表
	 */
	public Vector vecDestUin = null;
 
	/**
	 * 服务类型
	 */
	public short nSvcType;
 
	/**
	 * 鉴权信息串
	 */
	public String sAuthDataEx = "";
 
	/**
	 * 对本结构内容的数字签名
	 */
	public byte[] vecSign = new byte[0];
 
	/**
	 * SvcType相关的扩展数据，请使用标准TLV编码方式
对用户信息主动查询，该字段可以为空。
用户信息被动获取，即该请求消息是服务器主动推送给客户端，请解析该扩展字段，该字段必须存在且填充如下信息：
                Tag:0x0001，此字段值为TScoreData结构的编码
                Tag:0x0002，此字段值为积分榜范围（人数，uint类型）（不同的游戏有不同的值）
                Tag:0x0003，此字段值为积分榜刷新策略（uint）
                Tag:0x0004，此字段值为白名单（用分号分隔）
	 */
	public byte[] vecEncData = new byte[0];
 
	public TBodyGetUserInfoReq() {
	}
	
	public String className() {
		return "hall.TBodyGetUserInfoReq";
	}
 
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		vecDestUin = new Vector();
		Integer temp0 = new Integer(0);
		// The Integer prototype tells the reader the element type; the returned list replaces this
		// seed.
		vecDestUin.addElement(temp0);
		vecDestUin = jceInputStream.read(vecDestUin, 0, true);
		nSvcType = jceInputStream.read(nSvcType, 1, true);
		sAuthDataEx = jceInputStream.read(sAuthDataEx, 2, true);
		// The array is reset to empty before reading, so a reused object ends with an empty array,
		// not old bytes, when tag 3 is absent.
		vecSign = new byte[0];
		vecSign = jceInputStream.read(vecSign, 3, false);
		vecEncData = new byte[0];
		vecEncData = jceInputStream.read(vecEncData, 4, false);
	}
 
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		if (vecDestUin == null) {
			throw new RuntimeException("require field is null");
		}
		jceOutputStream.write(vecDestUin, 0);
		jceOutputStream.write(nSvcType, 1);
		jceOutputStream.write(sAuthDataEx, 2);
		// A null byte array is left out, so the receiver sees tag 3 as absent.
		if (vecSign != null) {
			jceOutputStream.write(vecSign, 3);
		}
		if (vecEncData != null) {
			jceOutputStream.write(vecEncData, 4);
		}
	}
}
