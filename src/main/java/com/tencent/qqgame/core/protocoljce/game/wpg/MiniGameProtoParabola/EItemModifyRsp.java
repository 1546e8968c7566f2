/*
 * Defines an enum-like type for the result of an item modify operation: success, failure, and a
 * trailing count entry. Each constant stores itself in a static array at its index during class
 * initialization. The two convert methods scan that array to map an integer or a name back to the
 * shared instance, and return null when nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class EItemModifyRsp {
    /**
     * 操作成功，包括物品装备、卸下
     */
    public static final int _ITEM_MODIFY_SUCCESS = 0;
    /**
     * 操作失败
     */
    public static final int _ITEM_MODIFY_FAIL = 1;
    public static final int _NUM_OF_ITEM_MODIFY_RSP = 2;

    // Must be initialized before the constants below register themselves in it.
    private static EItemModifyRsp[] __values = new EItemModifyRsp[3];

    public static final EItemModifyRsp ITEM_MODIFY_SUCCESS = new EItemModifyRsp(_ITEM_MODIFY_SUCCESS, 0, "ITEM_MODIFY_SUCCESS");
    public static final EItemModifyRsp ITEM_MODIFY_FAIL = new EItemModifyRsp(_ITEM_MODIFY_FAIL, 1, "ITEM_MODIFY_FAIL");
    public static final EItemModifyRsp NUM_OF_ITEM_MODIFY_RSP = new EItemModifyRsp(_NUM_OF_ITEM_MODIFY_RSP, 2, "NUM_OF_ITEM_MODIFY_RSP");

    public String toString() {
        return this.__T;
    }

    /**
     * Linear scan by value. For example, convert(1) returns ITEM_MODIFY_FAIL, while convert(7)
     * matches no slot and returns null.
     */
    public static EItemModifyRsp convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static EItemModifyRsp convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        return null;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Stores the new instance at __values[index]; for every constant here, index equals value.
     */
    private EItemModifyRsp(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
