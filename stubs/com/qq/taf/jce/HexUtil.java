package com.qq.taf.jce;

/**
 * Stand-in for the outside JCE runtime (com.qq.taf.jce), written from its callers: bytes to
 * hexadecimal text and back.
 */
public final class HexUtil {
	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	private HexUtil() {
	}

	/** Two upper-case digits a byte; null gives null. */
	public static String bytes2HexStr(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		char[] c = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			c[2 * i] = DIGITS[(bytes[i] >> 4) & 0x0F];
			c[2 * i + 1] = DIGITS[bytes[i] & 0x0F];
		}
		return new String(c);
	}

	/** Reads two digits (either case) a byte; null, an odd length or a non-digit gives null. */
	public static byte[] hexStr2Bytes(String s) {
		if (s == null || s.length() % 2 != 0) {
			return null;
		}
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			int hi = Character.digit(s.charAt(2 * i), 16);
			int lo = Character.digit(s.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0) {
				return null;
			}
			b[i] = (byte) ((hi << 4) | lo);
		}
		return b;
	}
}
