/*
 * Static helpers that turn raw protocol bytes into Java values: unsigned ints, UTF-8 strings with
 * a length prefix, and GB2312 arrays that end in a zero.
 */
package com.tencent.qqgame.core.protocol.util;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 协议解析用的工具方法
 */
public class Tools {

	/**
	 * 把按int读到的无符号32位数(如uin)还原成long: -1 得 4294967295, 非负数不变
	 */
	public static long convertUnsigned2Long(int inData) {
		// For example, 0x80000000 read as an int becomes 2147483648.
		return inData & 0xFFFFFFFFL;
	}

	/**
	 * 读2字节长度(高位在前)开头的UTF-8字符串
	 */
	public static String getUTF8StrFromArr2(BytesReader reader) throws IOException {
		return reader.readUTF2();
	}

	/**
	 * 把定长的GB2312字符数组(C字符串, 以0结尾, 其后补0)转成字符串, 第一个0及其后的字节不要
	 */
	public static String replaceGB2312Str(byte[] data) {
		int len = 0;
		// For the bytes {5, 6, 0, 7}, decoding stops at index 2, so only two bytes are decoded.
		while (len < data.length && data[len] != 0) {
			len++;
		}
		return new String(data, 0, len, Charset.forName("GB2312"));
	}
}
