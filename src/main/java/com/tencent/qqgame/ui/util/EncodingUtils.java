package com.tencent.qqgame.ui.util;

import android.util.Base64;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Encodings of the data files and of the open platform's signature.
 */
public class EncodingUtils {
	/**
	 * Reads one "Value" of the data files: a 32-bit int written in groups of 7 bits, the highest
	 * group first, where a set top bit in a byte means another byte follows. Values 0..127 take one
	 * byte, a negative int takes five. For example 0x81 0x00 gives 128.
	 */
	public static int decode(DataInputStream in) throws IOException {
		int value = 0;
		int b;
		// An int needs at most five groups; a longer run is a broken file.
		for (int i = 0; i < 5; i++) {
			b = in.readUnsignedByte();
			value = (value << 7) | (b & 0x7F);
			if ((b & 0x80) == 0) {
				return value;
			}
		}
		throw new IOException("Value longer than 5 bytes");
	}

	/**
	 * Reads a "Value" cell of a data table.
	 */
	public static int readValue(DataInputStream in) throws IOException {
		return decode(in);
	}

	/**
	 * Base64 of the bytes on one line, without line breaks.
	 */
	public static String base64Encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
