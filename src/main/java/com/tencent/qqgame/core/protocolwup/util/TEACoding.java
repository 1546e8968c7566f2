package com.tencent.qqgame.core.protocolwup.util;

/**
 * TEA加密(64位分组, 16字节密钥, 32轮循环) <br>
 * 明文先补齐到8的倍数: 补n个值为n的字节(n为1到8); 各分组先与前一组的密文异或(第一组与0异或)再加密.
 * 同样的数据和密钥总得到同样的密文.
 */
public class TEACoding {
	private static final int DELTA = 0x9E3779B9;

	private final int[] k = new int[4];

	/**
	 * @param key 16字节密钥
	 */
	public TEACoding(byte[] key) {
		for (int i = 0; i < 4; i++) {
			k[i] = getInt(key, i * 4);
		}
	}

	private static int getInt(byte[] b, int off) {
		return ((b[off] & 0xff) << 24) | ((b[off + 1] & 0xff) << 16)
				| ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
	}

	private static void putInt(byte[] b, int off, int v) {
		b[off] = (byte) (v >>> 24);
		b[off + 1] = (byte) (v >>> 16);
		b[off + 2] = (byte) (v >>> 8);
		b[off + 3] = (byte) v;
	}

	/**
	 * @param data 明文
	 * @return 密文, 长度为明文长度补齐到下一个8的倍数
	 */
	public byte[] encode(byte[] data) {
		int pad = 8 - data.length % 8;
		byte[] out = new byte[data.length + pad];
		System.arraycopy(data, 0, out, 0, data.length);
		for (int i = data.length; i < out.length; i++) {
			out[i] = (byte) pad;
		}
		int c0 = 0;
		int c1 = 0;
		for (int off = 0; off < out.length; off += 8) {
			int y = getInt(out, off) ^ c0;
			int z = getInt(out, off + 4) ^ c1;
			int sum = 0;
			for (int i = 0; i < 32; i++) {
				sum += DELTA;
				y += ((z << 4) + k[0]) ^ (z + sum) ^ ((z >>> 5) + k[1]);
				z += ((y << 4) + k[2]) ^ (y + sum) ^ ((y >>> 5) + k[3]);
			}
			putInt(out, off, y);
			putInt(out, off + 4, z);
			c0 = y;
			c1 = z;
		}
		return out;
	}
}
