/*
 * Emulates an enum of attack origins: one active kind, four passive kinds and a count marker, each
 * a shared instance with an int value and a name that its private constructor registers in a
 * static table. The convert overloads search that table by value or by name and return null on a
 * miss.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class TAttachInfoType {
    public static final int _ACTIVE_ATTACH = 0;
    public static final int _NUM_OF_ATTACH_INFO_TYPE = 5;
    public static final int _PASSIVE_ATTACH_BY_DROP = 3;
    public static final int _PASSIVE_ATTACH_BY_FIRE = 1;
    public static final int _PASSIVE_ATTACH_BY_MINE = 4;
    public static final int _PASSIVE_ATTACH_BY_POISON = 2;
    /**
     * Six slots for six instances; it is declared first so the table exists before the constants
     * below are constructed in textual order.
     */
    private static TAttachInfoType[] __values = new TAttachInfoType[6];
    public static final TAttachInfoType ACTIVE_ATTACH = new TAttachInfoType(0, 0, "ACTIVE_ATTACH");
    public static final TAttachInfoType PASSIVE_ATTACH_BY_FIRE = new TAttachInfoType(1, 1, "PASSIVE_ATTACH_BY_FIRE");
    public static final TAttachInfoType PASSIVE_ATTACH_BY_POISON = new TAttachInfoType(2, 2, "PASSIVE_ATTACH_BY_POISON");
    public static final TAttachInfoType PASSIVE_ATTACH_BY_DROP = new TAttachInfoType(3, 3, "PASSIVE_ATTACH_BY_DROP");
    public static final TAttachInfoType PASSIVE_ATTACH_BY_MINE = new TAttachInfoType(4, 4, "PASSIVE_ATTACH_BY_MINE");
    public static final TAttachInfoType NUM_OF_ATTACH_INFO_TYPE = new TAttachInfoType(5, 5, "NUM_OF_ATTACH_INFO_TYPE");
    private String __T = new String();
    private int __value;

    private TAttachInfoType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Example: convert(4) returns PASSIVE_ATTACH_BY_MINE, while convert(-1) scans all six entries
     * and returns null.
     */
    public static TAttachInfoType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static TAttachInfoType convert(String name) {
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
