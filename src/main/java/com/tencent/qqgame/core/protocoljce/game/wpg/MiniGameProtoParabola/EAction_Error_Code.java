/*
 * Enum-like class that turns the player-message error codes 10 to 18 into named singleton objects.
 * Each object can be looked up by number or by name. Each constructor call stores its instance in
 * __values at index value minus 10, so the nine constants fill slots 0 to 8. Both convert methods
 * scan that array and return null when nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class EAction_Error_Code {
    // 玩家消息出错代码
    public static final int _UNSUPPORT_PREACTION_COMMAND_ID = 10;   //不支持的回合动作开始前的装备命令
    public static final int _UNSUPPORT_PET_MODIFY_COMMAND_ID = 11;  //不支持的宠物装备命令
    public static final int _UNSUPPORT_ITEM_MODIFY_COMMMAND_ID = 12;//不支持的物品装备命令
    public static final int _ITEM_INDEX_OUT_OF_BOUND = 13;          //物品ID越界
    public static final int _ITEM_INFO_ERROR = 14;         			//非法装备信息
    public static final int _ITEM_EQUIP_ENERGE_NOT_ENOUGH = 15; 	//能量点不够
    public static final int _USER_HAS_NO_ENERGY_ITEM = 16;   		//玩家包中无能量点
    public static final int _ENERGY_ITEM_NO_ENOUGH = 17;         	//能量不够
    public static final int _ENERGY_COST_MSG_ERROR = 18;         	//能量交易消耗操作错误

    /**
     * Must be declared before the constants. Static initialisers run in textual order, so the
     * constructors below need this array to exist already.
     */
    private static EAction_Error_Code[] __values = new EAction_Error_Code[9];

    public static final EAction_Error_Code UNSUPPORT_PREACTION_COMMAND_ID = new EAction_Error_Code(_UNSUPPORT_PREACTION_COMMAND_ID, "UNSUPPORT_PREACTION_COMMAND_ID");
    public static final EAction_Error_Code UNSUPPORT_PET_MODIFY_COMMAND_ID = new EAction_Error_Code(_UNSUPPORT_PET_MODIFY_COMMAND_ID, "UNSUPPORT_PET_MODIFY_COMMAND_ID");
    public static final EAction_Error_Code UNSUPPORT_ITEM_MODIFY_COMMMAND_ID = new EAction_Error_Code(_UNSUPPORT_ITEM_MODIFY_COMMMAND_ID, "UNSUPPORT_ITEM_MODIFY_COMMMAND_ID");
    public static final EAction_Error_Code ITEM_INDEX_OUT_OF_BOUND = new EAction_Error_Code(_ITEM_INDEX_OUT_OF_BOUND, "ITEM_INDEX_OUT_OF_BOUND");
    public static final EAction_Error_Code ITEM_INFO_ERROR = new EAction_Error_Code(_ITEM_INFO_ERROR, "ITEM_INFO_ERROR");
    public static final EAction_Error_Code ITEM_EQUIP_ENERGE_NOT_ENOUGH = new EAction_Error_Code(_ITEM_EQUIP_ENERGE_NOT_ENOUGH, "ITEM_EQUIP_ENERGE_NOT_ENOUGH");
    public static final EAction_Error_Code USER_HAS_NO_ENERGY_ITEM = new EAction_Error_Code(_USER_HAS_NO_ENERGY_ITEM, "USER_HAS_NO_ENERGY_ITEM");
    public static final EAction_Error_Code ENERGY_ITEM_NO_ENOUGH = new EAction_Error_Code(_ENERGY_ITEM_NO_ENOUGH, "ENERGY_ITEM_NO_ENOUGH");
    public static final EAction_Error_Code ENERGY_COST_MSG_ERROR = new EAction_Error_Code(_ENERGY_COST_MSG_ERROR, "ENERGY_COST_MSG_ERROR");

    public String toString() {
        return __T;
    }

    /**
     * Linear scan over all nine slots. For example, 15 returns ITEM_EQUIP_ENERGE_NOT_ENOUGH, while
     * 9 or 19 returns null.
     */
    public static EAction_Error_Code convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        return null;
    }

    /**
     * Matches the exact constant name, case-sensitive, through toString. A null argument matches
     * nothing and returns null.
     */
    public static EAction_Error_Code convert(String value) {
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
     * The value sets the array slot, so a new code must fall within 10 to 18. Otherwise the array
     * of size 9 must grow, or the store throws ArrayIndexOutOfBoundsException during class
     * initialisation.
     */
    private EAction_Error_Code(int value, String T) {
        __T = T;
        __value = value;
        // 错误码从 10 开始，数组下标从 0 开始
        __values[value - _UNSUPPORT_PREACTION_COMMAND_ID] = this;
    }

    private String __T = new String();
    private int __value;
}
