/*
 * Enum-like trigger types for game-result events: 0 activates new pets, 1 takes back items, and
 * the count 2 has its own instance. The constructor takes the array slot separately from the
 * value, and here both are equal for all three. Both convert methods scan the array and return
 * null on no match.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class EGameResultTriggerType {
	public static final int _ACTIVATE_NEW_PETS = 0;//激活新宠物
	public static final int _UNEQUIP_ITEM = 1;//回收物品
	public static final int _NUM_OF_TRIGGER_TYPE = 2;
	private static EGameResultTriggerType[] __values = new EGameResultTriggerType[3];
	public static final EGameResultTriggerType ACTIVATE_NEW_PETS = new EGameResultTriggerType(0, _ACTIVATE_NEW_PETS, "ACTIVATE_NEW_PETS");
	public static final EGameResultTriggerType UNEQUIP_ITEM = new EGameResultTriggerType(1, _UNEQUIP_ITEM, "UNEQUIP_ITEM");
	public static final EGameResultTriggerType NUM_OF_TRIGGER_TYPE = new EGameResultTriggerType(2, _NUM_OF_TRIGGER_TYPE, "NUM_OF_TRIGGER_TYPE");
    
	public String toString() {
		return __T;
	}

	public static EGameResultTriggerType convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		return null;
	}

	public static EGameResultTriggerType convert(String value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(value))
				return __values[i];
		}
		return null;
	}

	public int value() {
		return __value;
	}

	/**
	 * The explicit index decides the slot, so index and value can differ; all three constants here
	 * pass the same number for both.
	 */
	private EGameResultTriggerType(int index, int value, String T) {
		__T = T;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
