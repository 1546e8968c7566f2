package com.kjavaqq.taf.jce;

import java.util.Objects;

/**
 * Stand-in for the outside JCE runtime of the kjava flavour (com.kjavaqq.taf.jce), written from
 * its callers: the field comparisons the structs' equals use.
 */
public final class JceUtil {

	private JceUtil() {
	}

	public static boolean equals(boolean l, boolean r) {
		return l == r;
	}

	public static boolean equals(byte l, byte r) {
		return l == r;
	}

	public static boolean equals(short l, short r) {
		return l == r;
	}

	public static boolean equals(int l, int r) {
		return l == r;
	}

	public static boolean equals(long l, long r) {
		return l == r;
	}

	/** Null-safe; arrays are equal when their contents are. */
	public static boolean equals(Object l, Object r) {
		return Objects.deepEquals(l, r);
	}
}
