/*
 * Defines exactly two target IDs as singleton instances, each holding an int value and a name
 * string, and maps ints or names back to those instances. Each constructor call registers its
 * instance in a lookup array, and both convert methods scan that array.
 */
package com.tencent.qqgame.core.protocoljce.room;

/**
 * 透传信息目标ID
 * 
 * 
 */
public final class TRANSMIT_DSTID {
	public final static int _DST_PREACTION_SVR = 1;

	public final static int _DST_ITEM_SVR = 2;

	/**
	 * Declared before the two constants because static initializers run in textual order, so the
	 * array exists when their constructors store into it.
	 */
	private static TRANSMIT_DSTID[] __values = new TRANSMIT_DSTID[2];

	public final static TRANSMIT_DSTID DST_PREACTION_SVR = new TRANSMIT_DSTID(
			_DST_PREACTION_SVR, "DST_PREACTION_SVR");

	public final static TRANSMIT_DSTID DST_ITEM_SVR = new TRANSMIT_DSTID(
			_DST_ITEM_SVR, "DST_ITEM_SVR");

	public String toString() {
		return __T;
	}

	/**
	 * This is a linear scan over both slots, and it returns null for any value other than 1 or 2.
	 */
	public static TRANSMIT_DSTID convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		return null;
	}

	/**
	 * Matching is exact and case-sensitive on the constant's name; an unknown or null string
	 * returns null.
	 */
	public static TRANSMIT_DSTID convert(String str) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(str)) {
				return __values[i];
			}
		}
		return null;
	}

	public int value() {
		return __value;
	}

	/**
	 * The index must be 1 or 2 because it is stored at index - 1 in a two-slot array; adding a
	 * constant requires enlarging __values.
	 */
	private TRANSMIT_DSTID(int index, String value) {
		__T = value;
		__value = index;
		// values start at 1
		__values[index - 1] = this;
	}

	private String __T = new String();
	private int __value;
}
