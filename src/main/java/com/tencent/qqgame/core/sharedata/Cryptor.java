package com.tencent.qqgame.core.sharedata;

/**
 * Symmetric cipher of the room protocol's bodies and session key (JceMsgManager) and of the uins
 * in the friend database (FriendListDBHelper): TEA (64-bit blocks, 128-bit key, 32 cycles),
 * blocks chained (CBC) from a zero start. The data is padded to whole blocks with n bytes of
 * value n (1 to 8). The same data and key always give the same bytes, as the friend database's
 * lookups by encrypted uin need. A key shorter than 16 bytes is filled up with zeros; only the
 * first 16 bytes of a longer one count.
 */
public class Cryptor {

    private static final int DELTA = 0x9E3779B9;

    /**
     * Returns null when data or key is null.
     */
    public byte[] encrypt(byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        int[] k = keyWords(key);
        int pad = 8 - data.length % 8;
        byte[] out = new byte[data.length + pad];
        System.arraycopy(data, 0, out, 0, data.length);
        for (int i = data.length; i < out.length; i++) {
            out[i] = (byte) pad;
        }
        int c0 = 0, c1 = 0;
        for (int off = 0; off < out.length; off += 8) {
            int v0 = word(out, off) ^ c0;
            int v1 = word(out, off + 4) ^ c1;
            int sum = 0;
            for (int i = 0; i < 32; i++) {
                sum += DELTA;
                v0 += ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                v1 += ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
            }
            putWord(out, off, v0);
            putWord(out, off + 4, v1);
            c0 = v0;
            c1 = v1;
        }
        return out;
    }

    /**
     * Returns null when data or key is null, or data is not what encrypt gives with this key
     * (not whole blocks, or wrong padding).
     */
    public byte[] decrypt(byte[] data, byte[] key) {
        if (data == null || key == null || data.length == 0 || data.length % 8 != 0) {
            return null;
        }
        int[] k = keyWords(key);
        byte[] plain = new byte[data.length];
        int c0 = 0, c1 = 0;
        for (int off = 0; off < data.length; off += 8) {
            int v0 = word(data, off);
            int v1 = word(data, off + 4);
            int sum = DELTA * 32;
            for (int i = 0; i < 32; i++) {
                v1 -= ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
                v0 -= ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                sum -= DELTA;
            }
            putWord(plain, off, v0 ^ c0);
            putWord(plain, off + 4, v1 ^ c1);
            c0 = word(data, off);
            c1 = word(data, off + 4);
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
        byte[] out = new byte[plain.length - pad];
        System.arraycopy(plain, 0, out, 0, out.length);
        return out;
    }

    private static int[] keyWords(byte[] key) {
        byte[] k = new byte[16];
        System.arraycopy(key, 0, k, 0, Math.min(16, key.length));
        return new int[] { word(k, 0), word(k, 4), word(k, 8), word(k, 12) };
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
