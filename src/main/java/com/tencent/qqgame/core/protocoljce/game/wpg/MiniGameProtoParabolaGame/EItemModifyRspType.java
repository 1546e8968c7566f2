/*
 * Outcomes of an item modification request: value 0 is success and 1 to 6 name the failure
 * reasons. Each instance is a singleton created once during class initialization and stored in
 * __values at the slot given by its index argument. convert finds instances by value or by name
 * and returns null otherwise.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

final public class EItemModifyRspType
{
    /**
     * First static field, so the seven constructor calls below find the array already allocated.
     * Its length of 7 must equal the instance count, since convert reads every slot.
     */
    private static EItemModifyRspType[] __values = new EItemModifyRspType[7];
    private String __T = new String();
    final public static int _ITEM_MODIFY_FAIL = 6;
    final public static int _ITEM_ITEM_COUNT_ILLEGAL = 4;
    final public static int _ITEM_MODIFY_FAIL_ITEM_NOT_EXIST = 1;
    final public static int _ITEM_ITEM_NOT_USABLE = 5;
    final public static EItemModifyRspType ITEM_MODIFY_FAIL_ITEM_NOT_EXIST = new EItemModifyRspType(1, 1, "ITEM_MODIFY_FAIL_ITEM_NOT_EXIST");
    final public static EItemModifyRspType ITEM_TARGET_INDEX_ILLEGAL = new EItemModifyRspType(3, 3, "ITEM_TARGET_INDEX_ILLEGAL");
    final public static EItemModifyRspType ITEM_ITEM_NOT_USABLE = new EItemModifyRspType(5, 5, "ITEM_ITEM_NOT_USABLE");
    final public static int _ITEM_TARGET_INDEX_ILLEGAL = 3;
    /**
     * The int constants are compile-time constants, so their position among the instance
     * declarations has no effect on initialization.
     */
    final public static int _ITEM_MODIFY_SUCCESS = 0;
    final public static int _ITEM_USE_COUNT_NOT_ENOUGH = 2;
    private int __value;
    final public static EItemModifyRspType ITEM_MODIFY_SUCCESS = new EItemModifyRspType(0, 0, "ITEM_MODIFY_SUCCESS");
    final public static EItemModifyRspType ITEM_USE_COUNT_NOT_ENOUGH = new EItemModifyRspType(2, 2, "ITEM_USE_COUNT_NOT_ENOUGH");
    final public static EItemModifyRspType ITEM_ITEM_COUNT_ILLEGAL = new EItemModifyRspType(4, 4, "ITEM_ITEM_COUNT_ILLEGAL");
    final public static EItemModifyRspType ITEM_MODIFY_FAIL = new EItemModifyRspType(6, 6, "ITEM_MODIFY_FAIL");

    /**
     * Stores this into the shared table while the class is still initializing. No two instances
     * may share an index, or the later one would overwrite the earlier slot.
     */
    private EItemModifyRspType(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        EItemModifyRspType.__values[index] = this;
    }

    public static EItemModifyRspType convert(final int value) {
        for (int i = 0; i < EItemModifyRspType.__values.length; ++i) {
            if (__values[i].value() == value) {
                return EItemModifyRspType.__values[i];
            }
        }
        return null;
    }

    /**
     * Uses an exact, case-sensitive comparison, and a null s returns null.
     */
    public static EItemModifyRspType convert(final String s) {
        for (int i = 0; i < EItemModifyRspType.__values.length; ++i) {
            if (EItemModifyRspType.__values[i].toString().equals(s)) {
                return EItemModifyRspType.__values[i];
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }
}
