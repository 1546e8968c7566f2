/*
 * Enum-like item error codes 10 to 16, looked up by number or by name. The numbers differ from
 * EAction_Error_Code's entries of the same name: ITEM_INDEX_OUT_OF_BOUND is 11 here but 13 there.
 * A code must therefore be converted with the class that produced it.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class EItemErrorCode {
	// 玩家消息出错代码
	public static final int _UNSUPPORT_ITEM_MODIFY_COMMMAND_ID = 10;//不支持的物品装备命令
	public static final int _ITEM_INDEX_OUT_OF_BOUND = 11;//物品ID越界
	public static final int _ITEM_INFO_ERROR = 12;//非法装备信息
	public static final int _ITEM_EQUIP_ENERGE_NOT_ENOUGH = 13;//能量点不够
	public static final int _USER_HAS_NO_ENERGY_ITEM = 14;//玩家包中无能量点
	public static final int _ENERGY_ITEM_NO_ENOUGH = 15;//能量不够
	public static final int _ENERGY_COST_MSG_ERROR = 16;//能量交易消耗操作错误
	/**
	 * Holds the seven constants in slots 0 to 6. It is declared before them because static
	 * initialisers run in order.
	 */
	private static EItemErrorCode[] __values = new EItemErrorCode[7];
	public static final EItemErrorCode UNSUPPORT_ITEM_MODIFY_COMMMAND_ID = new EItemErrorCode(0, _UNSUPPORT_ITEM_MODIFY_COMMMAND_ID, "UNSUPPORT_ITEM_MODIFY_COMMMAND_ID");
	public static final EItemErrorCode ITEM_INDEX_OUT_OF_BOUND = new EItemErrorCode(1, _ITEM_INDEX_OUT_OF_BOUND, "ITEM_INDEX_OUT_OF_BOUND");
	public static final EItemErrorCode ITEM_INFO_ERROR = new EItemErrorCode(2, _ITEM_INFO_ERROR, "ITEM_INFO_ERROR");
	public static final EItemErrorCode ITEM_EQUIP_ENERGE_NOT_ENOUGH = new EItemErrorCode(3, _ITEM_EQUIP_ENERGE_NOT_ENOUGH, "ITEM_EQUIP_ENERGE_NOT_ENOUGH");
	public static final EItemErrorCode USER_HAS_NO_ENERGY_ITEM = new EItemErrorCode(4, _USER_HAS_NO_ENERGY_ITEM, "USER_HAS_NO_ENERGY_ITEM");
	public static final EItemErrorCode ENERGY_ITEM_NO_ENOUGH = new EItemErrorCode(5, _ENERGY_ITEM_NO_ENOUGH, "ENERGY_ITEM_NO_ENOUGH");
	public static final EItemErrorCode ENERGY_COST_MSG_ERROR = new EItemErrorCode(6, _ENERGY_COST_MSG_ERROR, "ENERGY_COST_MSG_ERROR");
    
	public String toString() {
		return __T;
	}

	/**
	 * For example, 11 returns ITEM_INDEX_OUT_OF_BOUND, while any value outside 10 to 16 returns
	 * null.
	 */
	public static EItemErrorCode convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		return null;
	}

	public static EItemErrorCode convert(String value) {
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
	 * The slot comes from the explicit index, 0 to 6, not from the value, so the array of size 7
	 * must grow with any new code.
	 */
	private EItemErrorCode(int index, int value, String T) {
		__T = T;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
