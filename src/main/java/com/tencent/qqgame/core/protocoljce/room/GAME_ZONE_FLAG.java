/*
 * Single named zone flag as a singleton pairing code 0x100 with its name. convert maps that code
 * or name back to it and returns null for anything else.
 */
package com.tencent.qqgame.core.protocoljce.room;

public final class GAME_ZONE_FLAG {
	private static GAME_ZONE_FLAG[] __values = new GAME_ZONE_FLAG[1];

	// next free slot in __values, filled in declaration order
	private static int __count;

	// PC客户端不能进入，只能触屏版客户端登陆
	public static final int _GAME_ZONE_FLG_TOUCH_SCREEN = 0x100;
	/**
	 * The one-slot array is full after this constant, so adding a second flag without enlarging it
	 * throws during class initialisation.
	 */
	public static final GAME_ZONE_FLAG GAME_ZONE_FLG_TOUCH_SCREEN = new GAME_ZONE_FLAG(
			_GAME_ZONE_FLG_TOUCH_SCREEN, "GAME_ZONE_FLG_TOUCH_SCREEN");

	public String toString() {
		return __T;
	}

	private String __T = new String();

	private int __value;

	private GAME_ZONE_FLAG(int value, String s) {
		__T = s;
		__value = value;
		__values[__count++] = this;
	}

	public int value() {
		return __value;
	}

	public static GAME_ZONE_FLAG convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}

		return null;
	}

	public static GAME_ZONE_FLAG convert(String s) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(s))
				return __values[i];
		}

		return null;
	}
}
