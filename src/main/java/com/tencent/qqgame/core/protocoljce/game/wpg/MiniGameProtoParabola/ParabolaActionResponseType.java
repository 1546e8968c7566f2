/*
 * Defines a fixed set of action response codes as type-safe constants. Each int constant is the
 * code sent over the wire, and each matching static instance pairs that code with its name. The
 * instances register themselves in a shared array as they are constructed. The two convert methods
 * scan that array to map an incoming code or name back to an instance, and return null when
 * nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

/**
 * Action返回的类型
 */

public final class ParabolaActionResponseType {

    /**
     * 玩家动作指令 - 合法
     */
    public static final int _ACT_RSP_SUCCESS               = 0; // 玩家动作指令 - 合法

    /**
     * 玩家动作指令 - 非法
     */
    public static final int _ACT_RSP_FAIL                  = 1; // 玩家动作指令 - 非法

    /**
     * 玩家动作指令 - 道具不合法
     */
    public static final int _ACT_RSP_ITEM_ERROR            = 2; // 玩家动作指令 - 道具不合法

    /**
     * 玩家动作指令 - 移动不合法
     */
    public static final int _ACT_RSP_MOVE_ERROR            = 3; // 玩家动作指令 - 移动不合法

    /**
     * 玩家动作指令 - 认领不合法
     */
    public static final int _ACT_RSP_ATTACH_ERROR          = 4; // 玩家动作指令 - 认领不合法

    /**
     * 玩家动作指令 - 认领宠物结果不合法
     */
    public static final int _ACT_RSP_ATTACH_PET_RESULT_ERROR = 5; // 玩家动作指令 - 认领宠物结果不合法

    /**
     * 玩家动作指令 - 认领地图结果不合法
     */
    public static final int _ACT_RSP_ATTACH_MAP_RESULT_ERROR = 6; // 玩家动作指令 - 认领地图结果不合法

    /**
     * 道具使用指令 - 合法
     */
    public static final int _ITEM_RSP_SUCCESS              = 20; // 道具使用指令 - 合法

    /**
     * 宠物属性变更指令 - 合法
     */
    public static final int _PET_RSP_SUCCESS               = 40; // 宠物属性变更指令 - 合法

    /**
     * 消息数量
     */
    public static final int _NUM_OF_ACT_RSP_TYPE           = 41; // 消息数量

    // Must be initialized before the instances below, which register themselves here
    private static ParabolaActionResponseType[] __values = new ParabolaActionResponseType[10];

    /**
     * 玩家动作指令 - 合法
     */
    public static final ParabolaActionResponseType ACT_RSP_SUCCESS = new ParabolaActionResponseType(0, _ACT_RSP_SUCCESS, "ACT_RSP_SUCCESS");

    /**
     * 玩家动作指令 - 非法
     */
    public static final ParabolaActionResponseType ACT_RSP_FAIL = new ParabolaActionResponseType(1, _ACT_RSP_FAIL, "ACT_RSP_FAIL");

    /**
     * 玩家动作指令 - 道具不合法
     */
    public static final ParabolaActionResponseType ACT_RSP_ITEM_ERROR = new ParabolaActionResponseType(2, _ACT_RSP_ITEM_ERROR, "ACT_RSP_ITEM_ERROR");

    /**
     * 玩家动作指令 - 移动不合法
     */
    public static final ParabolaActionResponseType ACT_RSP_MOVE_ERROR = new ParabolaActionResponseType(3, _ACT_RSP_MOVE_ERROR, "ACT_RSP_MOVE_ERROR");

    /**
     * 玩家动作指令 - 认领不合法
     */
    public static final ParabolaActionResponseType ACT_RSP_ATTACH_ERROR = new ParabolaActionResponseType(4, _ACT_RSP_ATTACH_ERROR, "ACT_RSP_ATTACH_ERROR");

    /**
     * 玩家动作指令 - 认领宠物结果不合法
     */
    public static final ParabolaActionResponseType ACT_RSP_ATTACH_PET_RESULT_ERROR = new ParabolaActionResponseType(5, _ACT_RSP_ATTACH_PET_RESULT_ERROR, "ACT_RSP_ATTACH_PET_RESULT_ERROR");

    /**
     * 玩家动作指令 - 认领地图结果不合法
     */
    public static final ParabolaActionResponseType ACT_RSP_ATTACH_MAP_RESULT_ERROR = new ParabolaActionResponseType(6, _ACT_RSP_ATTACH_MAP_RESULT_ERROR, "ACT_RSP_ATTACH_MAP_RESULT_ERROR");

    /**
     * 道具使用指令 - 合法
     */
    public static final ParabolaActionResponseType ITEM_RSP_SUCCESS = new ParabolaActionResponseType(7, _ITEM_RSP_SUCCESS, "ITEM_RSP_SUCCESS");

    /**
     * 宠物属性变更指令 - 合法
     */
    public static final ParabolaActionResponseType PET_RSP_SUCCESS = new ParabolaActionResponseType(8, _PET_RSP_SUCCESS, "PET_RSP_SUCCESS");

    /**
     * 消息数量
     */
    public static final ParabolaActionResponseType NUM_OF_ACT_RSP_TYPE = new ParabolaActionResponseType(9, _NUM_OF_ACT_RSP_TYPE, "NUM_OF_ACT_RSP_TYPE");

    @Override
    public String toString() {
        // Returns the exact constant name stored at construction, which convert(String) also
        // compares against.
        return __T;
    }

    /**
     * Returns the wire code, which differs from the array slot: ITEM_RSP_SUCCESS sits in slot 7
     * but its value is 20.
     */
    public int value() {
        return __value;
    }

    /**
     * Searches all ten registered instances by wire code. Codes jump from 6 to 20, 40 and 41, so
     * convert(7) returns null while convert(20) returns ITEM_RSP_SUCCESS from slot 7.
     */
    public static ParabolaActionResponseType convert(int value) {
        for (int i=0; i<__values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        // Any code with no registered instance yields null, so callers must check before
        // dereferencing.
        return null;
    }

    /**
     * Matches the case-sensitive constant name; a null name equals no stored name, so it returns
     * null.
     */
    public static ParabolaActionResponseType convert(String name) {
        for (int i=0; i<__values.length; i++) {
            if (__values[i].toString().equals(name))
                return __values[i];
        }
        return null;
    }

    /**
     * index picks the registration slot in __values and must be unique and below the array length
     * of ten. value is the protocol code, and name is the text returned by toString.
     */
    private ParabolaActionResponseType(int index, int value, String name) {
        __T = name;
        __value = value;
        // Registration runs during static initialisation, so every slot is filled before either
        // convert method can be called from outside the class.
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
