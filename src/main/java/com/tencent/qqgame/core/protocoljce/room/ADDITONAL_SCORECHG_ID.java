/*
 * Fixed set of four named score-change IDs, each a singleton pairing an int code with its name.
 * Each constructor call runs during static initialisation in declaration order and records its
 * instance in __values. convert then scans that table by code or by name. The table is declared
 * before the constants, so it exists when they register.
 */
package com.tencent.qqgame.core.protocoljce.room;

public final class ADDITONAL_SCORECHG_ID {
	private static ADDITONAL_SCORECHG_ID[] __values = new ADDITONAL_SCORECHG_ID[4];

	// next free slot in __values, filled in declaration order
	private static int __count;

	public static final int _AS_ID_MBGAME_VIP = 1;
	public static final ADDITONAL_SCORECHG_ID AS_ID_MBGAME_VIP = new ADDITONAL_SCORECHG_ID(
			_AS_ID_MBGAME_VIP, "AS_ID_MBGAME_VIP");

	public static final int _AS_ID_MBGAME_DOUBLECARD = 2;
	public static final ADDITONAL_SCORECHG_ID AS_ID_MBGAME_DOUBLECARD = new ADDITONAL_SCORECHG_ID(
			_AS_ID_MBGAME_DOUBLECARD, "AS_ID_MBGAME_DOUBLECARD");

	public static final int _AS_ID_MBQQGAME_STRAGEGY = 3;
	public static final ADDITONAL_SCORECHG_ID AS_ID_MBQQGAME_STRAGEGY = new ADDITONAL_SCORECHG_ID(
			_AS_ID_MBQQGAME_STRAGEGY, "AS_ID_MBQQGAME_STRAGEGY");

	public static final int _AS_ID_MBGAME_THRICECARD = 4;
	public static final ADDITONAL_SCORECHG_ID AS_ID_MBGAME_THRICECARD = new ADDITONAL_SCORECHG_ID(
			_AS_ID_MBGAME_THRICECARD, "AS_ID_MBGAME_THRICECARD");

	public String toString() {
		return __T;
	}

	private String __T = new String();

	private int __value;

	private ADDITONAL_SCORECHG_ID(int value, String s) {
		__T = s;
		__value = value;
		// The slot comes from __count, not from the code, so code 1 lands in slot 0. A fifth
		// constant would need the array enlarged, or this line throws during class initialisation.
		__values[__count++] = this;
	}

	public int value() {
		return __value;
	}

	/**
	 * An unknown code, such as 0 or 5, matches no entry and returns null.
	 */
	public static ADDITONAL_SCORECHG_ID convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}

		return null;
	}

	public static ADDITONAL_SCORECHG_ID convert(String s) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(s))
				return __values[i];
		}

		return null;
	}
}
