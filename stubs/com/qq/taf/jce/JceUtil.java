package com.qq.taf.jce;

import java.util.Objects;

/**
 * Stand-in for the outside JCE runtime (com.qq.taf.jce), written from its callers: the field
 * comparisons the structs' equals use.
 */
public final class JceUtil {

	private JceUtil() {
	}

	public static boolean equals(int l, int r) {
		return l == r;
	}

	/** Null-safe; arrays are equal when their contents are. */
	public static boolean equals(Object l, Object r) {
		return Objects.deepEquals(l, r);
	}
}
