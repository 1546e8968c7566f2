/*
 * Reads protocol fields in order from a byte array using one cursor, pos, which every read moves
 * forward. Before each fixed-size or string read, need checks how many bytes remain, while read
 * and skip stop at the end instead of throwing. mark and reset save and restore pos, so a caller
 * can read a field again or back off after a partial parse.
 */
package com.tencent.qqgame.core.protocol.util;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 协议数据读取器 <br>
 * readShort/readInt/readLong 按网络字节序(高位在前)读, 带C后缀的 readShortC/readIntC 按C结构的
 * 字节序(低位在前)读. readUTF1/readUTF2 读1或2字节长度开头的UTF-8字符串. 数据不够时抛出EOFException.
 */
public class BytesReader {
	private final byte[] buf;
	private int pos;
	private int markPos;

	public BytesReader(byte[] data) {
		// The array is kept, not copied, so later changes to it are seen by later reads.
		this.buf = data;
	}

	/**
	 * @return 还未读的字节数
	 */
	public int available() throws IOException {
		return buf.length - pos;
	}

	/**
	 * 记下当前位置, reset时回到这里
	 */
	public void mark() throws IOException {
		markPos = pos;
	}

	/**
	 * 回到mark记下的位置, 没有mark过时回到开头
	 */
	public void reset() throws IOException {
		pos = markPos;
	}

	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	/**
	 * 最多读len个字节到b中
	 * 
	 * @return 读到的字节数, 已经读完时返回-1
	 */
	public int read(byte[] b, int off, int len) throws IOException {
		// A request for 0 bytes returns 0 even at the end, before the -1 end-of-data check.
		if (len == 0) {
			return 0;
		}
		int n = Math.min(len, buf.length - pos);
		if (n <= 0) {
			return -1;
		}
		System.arraycopy(buf, pos, b, off, n);
		pos += n;
		return n;
	}

	/**
	 * 跳过最多n个字节
	 * 
	 * @return 实际跳过的字节数
	 */
	public long skip(long n) throws IOException {
		// A negative n skips nothing, and an n past the end stops at the end; for example, with 10
		// bytes left, skip(25) returns 10.
		long k = Math.max(0, Math.min(n, buf.length - pos));
		pos += (int) k;
		return k;
	}

	private void need(int n) throws EOFException {
		// need does not move pos, so a failed single read leaves the position where it was.
		if (buf.length - pos < n) {
			throw new EOFException("need " + n + " bytes, " + (buf.length - pos) + " left");
		}
	}

	public byte readByte() throws IOException {
		need(1);
		return buf[pos++];
	}

	public int readUnsignedByte() throws IOException {
		return readByte() & 0xff;
	}

	public short readShort() throws IOException {
		need(2);
		// Bytes 0x01 0x02 give 258; bytes 0xFF 0xFF give -1 once cast to short.
		int v = ((buf[pos] & 0xff) << 8) | (buf[pos + 1] & 0xff);
		pos += 2;
		return (short) v;
	}

	public short readShortC() throws IOException {
		need(2);
		// The same bytes 0x01 0x02 give 513 here, because the first byte is the low one.
		int v = (buf[pos] & 0xff) | ((buf[pos + 1] & 0xff) << 8);
		pos += 2;
		return (short) v;
	}

	public int readInt() throws IOException {
		need(4);
		int v = ((buf[pos] & 0xff) << 24) | ((buf[pos + 1] & 0xff) << 16)
				| ((buf[pos + 2] & 0xff) << 8) | (buf[pos + 3] & 0xff);
		pos += 4;
		return v;
	}

	public int readIntC() throws IOException {
		need(4);
		int v = (buf[pos] & 0xff) | ((buf[pos + 1] & 0xff) << 8)
				| ((buf[pos + 2] & 0xff) << 16) | ((buf[pos + 3] & 0xff) << 24);
		pos += 4;
		return v;
	}

	public long readLong() throws IOException {
		// Each half is masked so that the low word is not sign-extended; without the mask, a low
		// word of 0xFFFFFFFF would overwrite the high half. If only 4 to 7 bytes remain, pos has
		// already moved 4 bytes when the second readInt throws.
		long high = readInt() & 0xFFFFFFFFL;
		long low = readInt() & 0xFFFFFFFFL;
		return (high << 32) | low;
	}

	private String readUTF(int len) throws IOException {
		need(len);
		String s = new String(buf, pos, len, StandardCharsets.UTF_8);
		pos += len;
		return s;
	}

	/**
	 * 读1字节长度开头的UTF-8字符串
	 */
	public String readUTF1() throws IOException {
		// The length byte is consumed before need checks the text, so after an EOFException pos
		// sits past the length byte.
		return readUTF(readUnsignedByte());
	}

	/**
	 * 读2字节长度(高位在前)开头的UTF-8字符串
	 */
	public String readUTF2() throws IOException {
		// The mask makes the length unsigned: a prefix of 0xFFFF gives 65535, not -1.
		return readUTF(readShort() & 0xffff);
	}
}
