/*
 * Maps the two result codes for a sale item list query (success 0, fail 1) to shared typed
 * constants. These are registered in a static table at class load, and convert looks them up by
 * name or by code.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 *
 * 返回 查询出售物品列表 类型
 *
 **/
public final class ESaleItemListRspType
{
    public final static int _SALE_ITEM_LIST_FAIL = 1;
    public final static int _SALE_ITEM_LIST_SUCCESS = 0;
    /**
     * There are two slots, and the array must be declared before the two constants that fill it.
     */
    private static ESaleItemListRspType[] __values = new ESaleItemListRspType[2];

    public static final ESaleItemListRspType SALE_ITEM_LIST_SUCCESS = new ESaleItemListRspType(0,_SALE_ITEM_LIST_SUCCESS,"SALE_ITEM_LIST_SUCCESS");
    public static final ESaleItemListRspType SALE_ITEM_LIST_FAIL = new ESaleItemListRspType(_SALE_ITEM_LIST_FAIL,_SALE_ITEM_LIST_FAIL,"SALE_ITEM_LIST_FAIL");

    public String toString()
    {
        return __T;
    }

    public int value()
    {
        return __value;
    }

    public static ESaleItemListRspType convert(String __T)
    {
        for(int __i = 0; __i < __values.length; ++__i)
        {
            if(__values[__i].toString().equals(__T))
            {
                return __values[__i];
            }
        }
        return null;
    }

    /**
     * Scans both slots in turn. For example, convert(1) returns SALE_ITEM_LIST_FAIL, and any other
     * value outside 0 and 1 returns null.
     */
    public static ESaleItemListRspType convert(int __value)
    {
        for(int __i = 0; __i < __values.length; ++__i)
        {
            if(__values[__i].value() == __value)
            {
                return __values[__i];
            }
        }
        return null;
    }

    private ESaleItemListRspType(int __index, int __value, String __T)
    {
        this.__T = __T;
        this.__value = __value;
        __values[__index] = this;
    }

    private int __value;
    private java.lang.String __T = new String();
}
