package com.tencent.qqgame.core.protocolopen.util;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 开放平台socket包头的写入器 <br>
 * 与 BytesWriter 相同, 另有 writeChar; toMsgByteArray 在开头2个字节填入包头的总长度(含自身).
 */
public class OpenBytesWriter extends BytesWriter {

	/**
	 * 写2字节的字符(高位在前)
	 */
	public void writeChar(int c) {
		writeShort(c);
	}

	@Override
	public byte[] toMsgByteArray() {
		byte[] b = toByteArray();
		b[0] = (byte) (b.length >>> 8);
		b[1] = (byte) b.length;
		return b;
	}
}
