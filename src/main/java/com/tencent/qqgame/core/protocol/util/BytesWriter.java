/*
 * Builds a protocol packet in a growable array, appending each write at count. Length fields are
 * written as placeholders first and patched in place later: writeSizeFlag with fillSizeFlag for
 * one nested block, and toSocketMsgByteArray or toMsgByteArray for the whole packet and body
 * lengths. Those placeholders must be written before the data they measure.
 */
package com.tencent.qqgame.core.protocol.util;

import java.nio.charset.StandardCharsets;

/**
 * 协议数据写入器, BytesReader 的对应 <br>
 * writeShort/writeInt 按网络字节序(高位在前)写, writeCShort/writeCInt 按C结构的字节序(低位在前)写.
 * writeUTF1/2/4 写1、2或4字节长度开头的UTF-8字符串, null 写成长度0. <br>
 * 长度字段: writeSizeFlag 先占2个字节, fillSizeFlag 再填入其后的字节数; setBodyStartIndex 记下包体
 * 长度的位置, toSocketMsgByteArray 填入包的总长度(开头2字节, 含自身)和包体长度(不含自身);
 * toMsgByteArray 在开始标志后的4个字节填入包的总长度.
 */
public class BytesWriter {
	private byte[] buf = new byte[64];
	private int count;
	/** writeSizeFlag 占位的位置 */
	private int sizeFlagIndex = -1;
	/** 包体长度的位置 */
	private int bodyStartIndex = -1;

	private void ensure(int n) {
		if (count + n > buf.length) {
			// The buffer at least doubles: 64 bytes with count 60 grows to 128 for a 10-byte
			// write, and to 260 for a 200-byte write.
			byte[] newBuf = new byte[Math.max(buf.length * 2, count + n)];
			System.arraycopy(buf, 0, newBuf, 0, count);
			buf = newBuf;
		}
	}

	private void putShort(int index, int v) {
		// The high byte goes first; this helper also patches placeholders without moving count.
		buf[index] = (byte) (v >>> 8);
		buf[index + 1] = (byte) v;
	}

	public void write(byte[] b) {
		ensure(b.length);
		System.arraycopy(b, 0, buf, count, b.length);
		count += b.length;
	}

	public void writeByte(int v) {
		ensure(1);
		buf[count++] = (byte) v;
	}

	public void writeShort(int v) {
		ensure(2);
		putShort(count, v);
		count += 2;
	}

	public void writeInt(int v) {
		ensure(4);
		buf[count++] = (byte) (v >>> 24);
		buf[count++] = (byte) (v >>> 16);
		buf[count++] = (byte) (v >>> 8);
		buf[count++] = (byte) v;
	}

	public void writeCShort(short v) {
		ensure(2);
		buf[count++] = (byte) v;
		// The low byte goes first, so 0x1234 is written as 0x34 then 0x12.
		buf[count++] = (byte) (v >>> 8);
	}

	public void writeCInt(int v) {
		ensure(4);
		buf[count++] = (byte) v;
		buf[count++] = (byte) (v >>> 8);
		buf[count++] = (byte) (v >>> 16);
		buf[count++] = (byte) (v >>> 24);
	}

	private static byte[] utf8(String s) {
		// Null and "" both write a zero length, so the reader gets "" back for either.
		return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * 1字节长度开头的UTF-8字符串
	 */
	public void writeUTF1(String s) {
		byte[] b = utf8(s);
		writeByte(b.length);
		write(b);
	}

	/**
	 * 2字节长度开头的UTF-8字符串
	 */
	public void writeUTF2(String s) {
		byte[] b = utf8(s);
		writeShort(b.length);
		write(b);
	}

	/**
	 * 4字节长度开头的UTF-8字符串
	 */
	public void writeUTF4(String s) {
		byte[] b = utf8(s);
		writeInt(b.length);
		write(b);
	}

	/**
	 * 为数据长度占2个字节, 数据写完后由 fillSizeFlag 填入
	 */
	public void writeSizeFlag() {
		// Only one placeholder position is held, so a second writeSizeFlag before fillSizeFlag
		// replaces the first.
		sizeFlagIndex = count;
		writeShort(0);
	}

	/**
	 * 在 writeSizeFlag 占的位置填入其后写入的字节数
	 * 
	 * @param includeFlag 为true时长度再算上长度字段自身的2个字节
	 */
	public void fillSizeFlag(boolean includeFlag) {
		// With the flag at 10 and count 20, the length is 8, or 10 when includeFlag is true.
		int len = count - sizeFlagIndex - 2;
		if (includeFlag) {
			len += 2;
		}
		putShort(sizeFlagIndex, len);
	}

	/**
	 * 记下包体的开始位置, 包体以2字节的包体长度开头
	 */
	public void setBodyStartIndex() {
		bodyStartIndex = count;
	}

	public int size() {
		return count;
	}

	public byte[] toByteArray() {
		byte[] b = new byte[count];
		System.arraycopy(buf, 0, b, 0, count);
		return b;
	}

	/**
	 * socket包: 开头2字节填入包的总长度, setBodyStartIndex 记下的位置填入其后包体的长度
	 */
	public byte[] toSocketMsgByteArray() {
		// This overwrites the first two bytes, so the caller must have reserved them. For example,
		// count 30 with the body starting at 12 stores 30, then a body length of 16.
		putShort(0, count);
		if (bodyStartIndex >= 0) {
			putShort(bodyStartIndex, count - bodyStartIndex - 2);
		}
		return toByteArray();
	}

	/**
	 * 大厅包: 开始标志(1字节)后的4个字节填入包的总长度
	 */
	public byte[] toMsgByteArray() {
		// Bytes 1 to 4 are overwritten with the total, high byte first; byte 0 keeps the start
		// marker.
		buf[1] = (byte) (count >>> 24);
		buf[2] = (byte) (count >>> 16);
		buf[3] = (byte) (count >>> 8);
		buf[4] = (byte) count;
		return toByteArray();
	}
}
