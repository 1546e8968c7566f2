/*
 * Builds an enum-like type with three item kinds whose int codes are 0, 1 and 2. Each constructor
 * call stores its instance in __values at the slot equal to its code. convert finds an instance by
 * code or by name, and toString returns the name.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.Shop;

public final class E_ITEM_TYPE {
	public static final int _E_ITEM_TYPE_CONSUME = 0;

	public static final int _E_ITEM_TYPE_SCENE = 1;

	public static final int _E_ITEM_TYPE_PACKAGE = 2;

	// Must be initialized before the instances below, whose constructors register into it
	private static E_ITEM_TYPE[] __values = new E_ITEM_TYPE[3];

	public static final E_ITEM_TYPE E_ITEM_TYPE_CONSUME = new E_ITEM_TYPE(
			_E_ITEM_TYPE_CONSUME, "E_ITEM_TYPE_CONSUME");

	public static final E_ITEM_TYPE E_ITEM_TYPE_SCENE = new E_ITEM_TYPE(
			_E_ITEM_TYPE_SCENE, "E_ITEM_TYPE_SCENE");

	public static final E_ITEM_TYPE E_ITEM_TYPE_PACKAGE = new E_ITEM_TYPE(
			_E_ITEM_TYPE_PACKAGE, "E_ITEM_TYPE_PACKAGE");

	public String toString() {
		return __T;
	}

	/**
	 * Linear scan over the three slots: for example, convert(1) returns E_ITEM_TYPE_SCENE and
	 * convert(5) returns null.
	 */
	public static E_ITEM_TYPE convert(int value) {
		for (int i = 0; i < __values.length; ++i) {
			if (__values[i].value() == value)
				return __values[i];
		}
		return null;
	}

	/**
	 * Matches the exact constant name, for example "E_ITEM_TYPE_PACKAGE"; any other string,
	 * including a lowercase one or null, yields null.
	 */
	public static E_ITEM_TYPE convert(String name) {
		for (int i = 0; i < __values.length; ++i) {
			if (__values[i].toString().equals(name))
				return __values[i];
		}
		return null;
	}

	public int value() {
		return __value;
	}

	private E_ITEM_TYPE(int v, String n) {
		__value = v;
		__T = n;
		__values[v] = this;
	}

	private String __T = new String();

	private int __value;
}
