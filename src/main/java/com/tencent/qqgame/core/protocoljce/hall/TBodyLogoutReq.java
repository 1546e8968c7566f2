/*
 * Carries a logout request: service type and auth string at JCE tags 0 and 1, both required on
 * read, then optional signature and extension bytes at tags 2 and 3. writeTo follows the same tag
 * order and omits either byte array when it is null.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 注销请求
 * 
 */
public final class TBodyLogoutReq extends JceStruct {
 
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
	 * SvcType相关的扩展数据，使用标准TLV编码方式
	 */
	public byte[] vecEncData = new byte[0];
 
	public TBodyLogoutReq() {
	}
	
	public String className() {
		return "hall.TBodyLogoutReq";
	}
 
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		nSvcType = jceInputStream.read(nSvcType, 0, true);
		sAuthDataEx = jceInputStream.read(sAuthDataEx, 1, true);
		// Resetting to an empty array first means an absent optional tag leaves it empty, rather
		// than holding bytes from an earlier read.
		vecSign = new byte[0];
		vecSign = jceInputStream.read(vecSign, 2, false);
		vecEncData = new byte[0];
		vecEncData = jceInputStream.read(vecEncData, 3, false);
	}
 
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		jceOutputStream.write(nSvcType, 0);
		jceOutputStream.write(sAuthDataEx, 1);
		if (vecSign != null) {
			jceOutputStream.write(vecSign, 2);
		}
		if (vecEncData != null) {
			jceOutputStream.write(vecEncData, 3);
		}
	}
}
