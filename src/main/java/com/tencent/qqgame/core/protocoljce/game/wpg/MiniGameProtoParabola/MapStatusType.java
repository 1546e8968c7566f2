/*
 * Defines an enum-like type for the state of a map cell: normal ground, mine, fire, blocked, and a
 * count entry of 4. Its five instances sit in a five-slot static array at the slot equal to their
 * value. convert turns an integer or a name back into the shared instance.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class MapStatusType {
    /**
     * 普通地面
     */
    public static final int _MAP_STATUS_NORMAL = 0;
    /**
     * 地雷
     */
    public static final int _MAP_STATUS_MINE = 1;
    /**
     * 着火
     */
    public static final int _MAP_STATUS_FIRE = 2;
    /**
     * 有障碍物
     */
    public static final int _MAP_HAS_BLOCK = 3;
    /**
     * 总计
     */
    public static final int _NUM_OF_MAP_STATUS_TYPE = 4;

    // Must be initialized before the constants below register themselves in it.
    private static MapStatusType[] __values = new MapStatusType[5];

    /**
     * 普通地面
     */
    public static final MapStatusType MAP_STATUS_NORMAL = new MapStatusType(_MAP_STATUS_NORMAL, 0, "MAP_STATUS_NORMAL");
    /**
     * 地雷
     */
    public static final MapStatusType MAP_STATUS_MINE = new MapStatusType(_MAP_STATUS_MINE, 1, "MAP_STATUS_MINE");
    /**
     * 着火
     */
    public static final MapStatusType MAP_STATUS_FIRE = new MapStatusType(_MAP_STATUS_FIRE, 2, "MAP_STATUS_FIRE");
    /**
     * 有障碍物
     */
    public static final MapStatusType MAP_HAS_BLOCK = new MapStatusType(_MAP_HAS_BLOCK, 3, "MAP_HAS_BLOCK");
    /**
     * 总计
     */
    public static final MapStatusType NUM_OF_MAP_STATUS_TYPE = new MapStatusType(_NUM_OF_MAP_STATUS_TYPE, 4, "NUM_OF_MAP_STATUS_TYPE");

    public String toString() {
        return this.__T;
    }

    /**
     * convert(1) returns MAP_STATUS_MINE, but a value no constant holds, such as 9, returns null.
     * Callers must check for null before calling value() or toString() on the result.
     */
    public static MapStatusType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static MapStatusType convert(String name) {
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

    private MapStatusType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * The constructor sets this to the constant's name, replacing the initial empty string before
     * the instance is reachable.
     */
    private String __T = new String();
    private int __value;
}
