/*
 * Decodes and encodes a login reply: service type, auth data, session key string, signature,
 * extension bytes, session ID and extended auth string at JCE tags 0 to 6. Tags 0, 1 and 4 are
 * required on read and always written. Tags 2, 3, 5 and 6 are optional on read and written only
 * when not null.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 登陆回应
 * 
 */
public final class TBodyLoginResp extends JceStruct {

	/**
	 * 服务类型
	 */
	public short nSvcType;

	/**
	 * 登陆用户信息
	 */
	public String sAuthData = "";

	/**
	 * sSKey = tea( tea( strsSid, sha1(sSessionKey) ), md5(nSvcType) )
说明：
1	原文strSid，是sSessionKey，是由32个随机字节通过twoway32加密算法得到，用于加密后续发往server的数据包BODY。
2	对sSessionKey sha1运算得到sha1(sSessionKey)(20个字节)，用于解密返回数据包的BODY。
3	对nSvcType md5运算得到md5(nSvcType)(16个字节)，
4	对strsSid、sha1(sSessionKey)进行tea加密，加密后再用md5(nSvcType)作为key进行一次tea加密。
	 */
	public String sSKey = "";

	/**
	 * 对本结构内容的数字签名
	 */
	public byte[] vecSign = new byte[0];

	/**
	 * SvcType相关的扩展数据，使用标准TLV编码方式
	 */
	public byte[] vecExtData = new byte[0];

	/**
	 * Sid
	 */
	public String sSid = "";

	/**
	 * 鉴权信息串
	 */
	public String sAuthDataEx = "";

	public TBodyLoginResp() {
		 
	}
	
	public String className() {
		return "hall.TBodyLoginResp";
	}
	
	public void readFrom(JceInputStream jceInputStream) throws IOException {
		nSvcType = jceInputStream.read(nSvcType, 0, true);
		sAuthData = jceInputStream.read(sAuthData, 1, true);
		sSKey = jceInputStream.read(sSKey, 2, false);
		// Byte arrays are reset to empty before reading, so a reused object does not keep old
		// bytes.
		vecSign = new byte[0];
		vecSign = jceInputStream.read(vecSign, 3, false);
		vecExtData = new byte[0];
		vecExtData = jceInputStream.read(vecExtData, 4, true);
		sSid = jceInputStream.read(sSid, 5, false);
		sAuthDataEx = jceInputStream.read(sAuthDataEx, 6, false);
	}

		 
	public void writeTo(JceOutputStream jceOutputStream) throws IOException {
		jceOutputStream.write(nSvcType, 0);
		jceOutputStream.write(sAuthData, 1);
		// Skipping a null string leaves tag 2 absent, and a reader then keeps its own default.
		if (sSKey != null) {
			jceOutputStream.write(sSKey, 2);
		}
		if (vecSign != null) {
			jceOutputStream.write(vecSign, 3);
		}
		jceOutputStream.write(vecExtData, 4);
		if (sSid != null) {
			jceOutputStream.write(sSid, 5);
		}
		if (sAuthDataEx != null) {
			jceOutputStream.write(sAuthDataEx, 6);
		}
	}

}
