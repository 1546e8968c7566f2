package com.tencent.qqgame.core.protocolwup.util;

import java.util.Random;

/**
 * TEA加密, 16字节密钥 <br>
 * 明文先填充成8的倍数: 第1个字节的低3位为填充长度n, 其后是n+2个随机字节、明文和7个0字节;
 * 再按8字节分组加密, 每组先与前一组的密文异或, 加密(16轮TEA)后再与前一组异或后的明文异或.
 */
public class TEACoding {
	private static final int DELTA = 0x9E3779B9;
	private static final int ROUNDS = 16;

	private final int[] k = new int[4];
	private final Random random = new Random();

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
	 * 加密一个8字节分组
	 */
	private void encipher(byte[] in, int inOff, byte[] out, int outOff) {
		int y = getInt(in, inOff);
		int z = getInt(in, inOff + 4);
		int sum = 0;
		for (int i = 0; i < ROUNDS; i++) {
			sum += DELTA;
			y += ((z << 4) + k[0]) ^ (z + sum) ^ ((z >>> 5) + k[1]);
			z += ((y << 4) + k[2]) ^ (y + sum) ^ ((y >>> 5) + k[3]);
		}
		putInt(out, outOff, y);
		putInt(out, outOff + 4, z);
	}

	/**
	 * @param data 明文
	 * @return 密文, 长度为8的倍数
	 */
	public byte[] encode(byte[] data) {
		int pad = (8 - (data.length + 10) % 8) % 8;
		byte[] plain = new byte[1 + pad + 2 + data.length + 7];
		random.nextBytes(plain);
		plain[0] = (byte) ((plain[0] & 0xf8) | pad);
		System.arraycopy(data, 0, plain, 1 + pad + 2, data.length);
		for (int i = plain.length - 7; i < plain.length; i++) {
			plain[i] = 0;
		}

		byte[] out = new byte[plain.length];
		byte[] block = new byte[8];
		byte[] prePlain = new byte[8];
		for (int off = 0; off < plain.length; off += 8) {
			for (int i = 0; i < 8; i++) {
				// 与前一组的密文异或(第一组与0异或)
				block[i] = (byte) (plain[off + i] ^ (off == 0 ? 0 : out[off - 8 + i]));
			}
			encipher(block, 0, out, off);
			for (int i = 0; i < 8; i++) {
				out[off + i] ^= prePlain[i];
				prePlain[i] = block[i];
			}
		}
		return out;
	}
}
