/*
 * Emulates an enum of room types with three shared instances, each holding an int value and a name
 * and registering itself in a static table at class initialization; convert looks an int or a name
 * up in that table and returns null when none matches.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class RoomType {
    public static final int _NUM_OF_ROOM_TYPE = 2;
    public static final int _ROOM_TYPE_NORMAL = 1;
    public static final int _ROOM_TYPE_ROOKIE = 0;
    /**
     * Must stay above the constants so it exists when their constructors store into it; its 3
     * slots cover indices 0 to 2.
     */
    private static RoomType[] __values = new RoomType[3];
    public static final RoomType ROOM_TYPE_ROOKIE = new RoomType(0, 0, "ROOM_TYPE_ROOKIE");
    public static final RoomType ROOM_TYPE_NORMAL = new RoomType(1, 1, "ROOM_TYPE_NORMAL");
    public static final RoomType NUM_OF_ROOM_TYPE = new RoomType(2, 2, "NUM_OF_ROOM_TYPE");
    private String __T = new String();
    private int __value;

    private RoomType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public static RoomType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static RoomType convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        return null;
    }

    public final String toString() {
        return this.__T;
    }

    public final int value() {
        return this.__value;
    }
}
