package com.tencent.qphone.base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the outside sign-in framework (com.tencent.qphone.base): the MD5 of a password, as
 * LoginHelper takes it.
 */
public class MD5 {
	public static byte[] toMD5Byte(String s) {
		try {
			return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
