package com.tencent.qqgame.core.sharedata;

import java.security.SecureRandom;

/**
 * Symmetric cipher of the room protocol's bodies and session key (JceMsgManager): TEA (64-bit
 * blocks, 128-bit key, 32 cycles) chained block to block (CBC). encrypt gives an 8-byte random
 * first block, then the data padded to whole blocks (n bytes of value n, 1 to 8); decrypt undoes
 * it. Only the first 16 bytes of a key count.
 */
public class Cryptor {

    private static final int DELTA = 0x9E3779B9;

    private final SecureRandom random = new SecureRandom();

    /**
     * Returns null when data or key is null or the key is shorter than 16 bytes.
     */
    public byte[] encrypt(byte[] data, byte[] key) {
        int[] k = keyWords(key);
        if (data == null || k == null) {
            return null;
        }
        int pad = 8 - data.length % 8;
        byte[] out = new byte[8 + data.length + pad];
        byte[] iv = new byte[8];
        random.nextBytes(iv);
        System.arraycopy(iv, 0, out, 0, 8);
        System.arraycopy(data, 0, out, 8, data.length);
        for (int i = 8 + data.length; i < out.length; i++) {
            out[i] = (byte) pad;
        }
        for (int off = 8; off < out.length; off += 8) {
            int v0 = word(out, off) ^ word(out, off - 8);
            int v1 = word(out, off + 4) ^ word(out, off - 4);
            int sum = 0;
            for (int i = 0; i < 32; i++) {
                sum += DELTA;
                v0 += ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                v1 += ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
            }
            putWord(out, off, v0);
            putWord(out, off + 4, v1);
        }
        return out;
    }

    /**
     * Returns null when data or key is null, the key is shorter than 16 bytes, or data is not
     * what encrypt gives with this key (wrong length or padding).
     */
    public byte[] decrypt(byte[] data, byte[] key) {
        int[] k = keyWords(key);
        if (data == null || k == null || data.length < 16 || data.length % 8 != 0) {
            return null;
        }
        byte[] plain = new byte[data.length];
        for (int off = 8; off < data.length; off += 8) {
            int v0 = word(data, off);
            int v1 = word(data, off + 4);
            int sum = DELTA * 32;
            for (int i = 0; i < 32; i++) {
                v1 -= ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
                v0 -= ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                sum -= DELTA;
            }
            putWord(plain, off, v0 ^ word(data, off - 8));
            putWord(plain, off + 4, v1 ^ word(data, off - 4));
        }
        int pad = plain[plain.length - 1];
        if (pad < 1 || pad > 8) {
            return null;
        }
        for (int i = plain.length - pad; i < plain.length; i++) {
            if (plain[i] != pad) {
                return null;
            }
        }
        byte[] out = new byte[plain.length - 8 - pad];
        System.arraycopy(plain, 8, out, 0, out.length);
        return out;
    }

    private static int[] keyWords(byte[] key) {
        if (key == null || key.length < 16) {
            return null;
        }
        return new int[] { word(key, 0), word(key, 4), word(key, 8), word(key, 12) };
    }

    private static int word(byte[] b, int off) {
        return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16)
                | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
    }

    private static void putWord(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
