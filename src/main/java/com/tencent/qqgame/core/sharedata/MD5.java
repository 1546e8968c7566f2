package com.tencent.qqgame.core.sharedata;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests: of a password (the 16 bytes the login requests carry) and of a uin's text (the
 * file name of its head image, in hexadecimal). Strings are hashed as UTF-8.
 */
public final class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private MD5() {
    }

    public static byte[] toMD5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] toMD5(String s) {
        try {
            return toMD5(s.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The MD5 of the text, as 32 lower-case hexadecimal digits.
     */
    public static String StrMD5(String s) {
        return md5BytesTOHexStr(toMD5(s));
    }

    /**
     * Two lower-case hexadecimal digits a byte, for a digest already made (e.g. by toMD5).
     */
    public static String md5BytesTOHexStr(byte[] md5) {
        char[] c = new char[md5.length * 2];
        for (int i = 0; i < md5.length; i++) {
            c[2 * i] = HEX[(md5[i] >> 4) & 0x0F];
            c[2 * i + 1] = HEX[md5[i] & 0x0F];
        }
        return new String(c);
    }
}
