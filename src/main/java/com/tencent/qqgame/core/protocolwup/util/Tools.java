package com.tencent.qqgame.core.protocolwup.util;

import java.nio.charset.StandardCharsets;

/**
 * WUP协议用的工具方法
 */
public class Tools {

	/**
	 * 用字符串密钥(UTF-8编码后16字节)对数据做TEA加密
	 * 
	 * @param key 密钥
	 * @param data 明文
	 * @return 密文
	 */
	public static byte[] encrypt(String key, byte[] data) {
		return new TEACoding(key.getBytes(StandardCharsets.UTF_8)).encode(data);
	}
}
