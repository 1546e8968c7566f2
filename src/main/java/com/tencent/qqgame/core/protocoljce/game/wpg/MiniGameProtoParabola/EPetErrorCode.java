/*
 * Wraps a single pet error code, the unsupported-modify-command case, which carries the value 10.
 * Its one instance sits in a one-slot static array, and convert scans that array by value or by
 * name.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class EPetErrorCode {
    public static final int _UNSUPPORT_PET_MODIFY_COMMAND_ID = 10;

    // Must be initialized before the constants below register themselves in it.
    private static EPetErrorCode[] __values = new EPetErrorCode[1];

    /**
     * Index 0 and value 10 differ, so the array slot is not the code itself: convert(10) finds
     * this constant, and convert(0) returns null.
     */
    public static final EPetErrorCode UNSUPPORT_PET_MODIFY_COMMAND_ID = new EPetErrorCode(0, _UNSUPPORT_PET_MODIFY_COMMAND_ID, "UNSUPPORT_PET_MODIFY_COMMAND_ID");

    public String toString() {
        return this.__T;
    }

    public static EPetErrorCode convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static EPetErrorCode convert(String name) {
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

    private EPetErrorCode(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
