/*
 * Two named game feature modes as singletons, each pairing an int code with its name. Each
 * registers itself in __values in declaration order, and convert maps a code or name back to it.
 */
package com.tencent.qqgame.core.protocoljce.room;

public final class GAME_FEATURE_MODE {
	private static GAME_FEATURE_MODE[] __values = new GAME_FEATURE_MODE[2];
	// next free slot in __values, filled in declaration order
	private static int __count;

	//触屏
	public static final int _GAME_FEATURE_MODE_TOUCH_SCREEN = 256;
	/**
	 * 256 and 512 are single bits, 0x100 and 0x200. convert matches whole values only, so a
	 * combined value of 768 returns null.
	 */
	public static final GAME_FEATURE_MODE GAME_FEATURE_MODE_TOUCH_SCREEN = new GAME_FEATURE_MODE(_GAME_FEATURE_MODE_TOUCH_SCREEN, "GAME_FEATURE_MODE_TOUCH_SCREEN");

	//游客模式
	public static final int _GAME_FEATURE_MODE_VISTOR = 512;
	public static final GAME_FEATURE_MODE GAME_FEATURE_MODE_VISTOR = new GAME_FEATURE_MODE(_GAME_FEATURE_MODE_VISTOR, "GAME_FEATURE_MODE_VISTOR");
	public String toString() {
		return __T;
	}
	private String __T = new String();
	private int __value;
	private GAME_FEATURE_MODE (int value, String s) {
		__T = s; __value = value; __values[__count++] = this;
	}
	public int value() {
		return __value;
	}
	public static GAME_FEATURE_MODE convert(int value) {
	 	for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
	 	}
	 	return null;
	}
	public static GAME_FEATURE_MODE convert(String s) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(s))
				return __values[i];
		}
		return null;
	}
}
