package com.tencent.qqgame.core.protocolwup.util;

import com.tencent.qqgame.core.sharedata.Cryptor;

/**
 * TEA加密, 16字节密钥 <br>
 * 与房间协议的 Cryptor 是同一种加密(64位分组, 32轮循环, 分组链接, 补n个值为n的字节),
 * 所以 Cryptor.decrypt 可以解开. 同样的数据和密钥总得到同样的密文.
 */
public class TEACoding {
	private final byte[] key;

	/**
	 * @param key 16字节密钥
	 */
	public TEACoding(byte[] key) {
		this.key = key;
	}

	/**
	 * @param data 明文
	 * @return 密文, 长度为明文长度补齐到下一个8的倍数; 密钥为null时返回null
	 */
	public byte[] encode(byte[] data) {
		return new Cryptor().encrypt(data, key);
	}
}
