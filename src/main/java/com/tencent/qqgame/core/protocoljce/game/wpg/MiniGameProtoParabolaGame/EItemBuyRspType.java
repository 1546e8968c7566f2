/*
 * Outcomes of an item purchase: value 0 is success and 1 to 5 are distinct failures, each a
 * singleton registered in __values. The declarations are out of order, but each instance is built
 * with matching index and value literals, so slot n always holds the instance whose value is n.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

final public class EItemBuyRspType
{
    final public static int _ITEM_BUY_SUCCESS = 0;
    /**
     * Declared before the first instance, because the constructor writes into this array during
     * static initialization.
     */
    private static EItemBuyRspType[] __values = new EItemBuyRspType[6];
    /**
     * Created before ITEM_BUY_SUCCESS yet still placed in slot 1, since the table position comes
     * from the index argument, not from declaration order.
     */
    final public static EItemBuyRspType ITEM_BUY_FAIL_PRICE_ERRROR = new EItemBuyRspType(1, 1, "ITEM_BUY_FAIL_PRICE_ERRROR");
    final public static int _ITEM_BUY_FAIL_NO_MONEY = 2;
    final public static int _ITEM_BUY_FAIL_ITEM_NO_EXIST = 3;
    final public static EItemBuyRspType ITEM_COIN_TYPE_WRONG = new EItemBuyRspType(4, 4, "ITEM_COIN_TYPE_WRONG");
    final public static EItemBuyRspType ITEM_BUY_FAIL = new EItemBuyRspType(5, 5, "ITEM_BUY_FAIL");
    final public static EItemBuyRspType ITEM_BUY_SUCCESS = new EItemBuyRspType(0, 0, "ITEM_BUY_SUCCESS");
    final public static EItemBuyRspType ITEM_BUY_FAIL_NO_MONEY = new EItemBuyRspType(2, 2, "ITEM_BUY_FAIL_NO_MONEY");
    final public static EItemBuyRspType ITEM_BUY_FAIL_ITEM_NO_EXIST = new EItemBuyRspType(3, 3, "ITEM_BUY_FAIL_ITEM_NO_EXIST");
    final public static int _ITEM_COIN_TYPE_WRONG = 4;
    private int __value;
    private String __T = new String();
    final public static int _ITEM_BUY_FAIL_PRICE_ERRROR = 1;
    final public static int _ITEM_BUY_FAIL = 5;

    private EItemBuyRspType(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        EItemBuyRspType.__values[index] = this;
    }

    /**
     * Walks slots 0 to 5 in order. For example, convert(2) returns ITEM_BUY_FAIL_NO_MONEY and
     * convert(-1) returns null.
     */
    public static EItemBuyRspType convert(final int value) {
        for (int i = 0; i < EItemBuyRspType.__values.length; ++i) {
            if (__values[i].value() == value) {
                return EItemBuyRspType.__values[i];
            }
        }
        return null;
    }

    public static EItemBuyRspType convert(final String s) {
        for (int i = 0; i < EItemBuyRspType.__values.length; ++i) {
            if (EItemBuyRspType.__values[i].toString().equals(s)) {
                return EItemBuyRspType.__values[i];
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
