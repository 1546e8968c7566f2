/*
 * Enum-like reply codes for player messages: 0 for success and 1 for failure. NUM_OF_ACTION_RSP,
 * value 2, also gets its own instance. The constructor stores each instance at the index equal to
 * its value, so the array size of 3 caps the values. Both convert methods return null when nothing
 * matches.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

//玩家消息的返回值
public final class EAction_RSP {
    public static final int _ACTION_SUCCESS = 0;//合法操作
    public static final int _ACTION_FAIL = 1;
	public static final int _NUM_OF_ACTION_RSP = 2;
    private static EAction_RSP[] __values = new EAction_RSP[3];
    public static final EAction_RSP ACTION_SUCCESS = new EAction_RSP(_ACTION_SUCCESS, "ACTION_SUCCESS");
    public static final EAction_RSP ACTION_FAIL = new EAction_RSP(_ACTION_FAIL, "ACTION_FAIL");
	public static final EAction_RSP NUM_OF_ACTION_RSP = new EAction_RSP(_NUM_OF_ACTION_RSP, "NUM_OF_ACTION_RSP");

    public String toString() {
        return __T;
    }

    public static EAction_RSP convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        return null;
    }

    public static EAction_RSP convert(String value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(value))
                return __values[i];
        }
        return null;
    }

    public int value() {
        return __value;
    }

    private EAction_RSP(int value, String T) {
        __T = T;
        __value = value;
        // The index is the value itself; for example, ACTION_FAIL lands in slot 1. The array must
        // be declared before the constants so that it exists when the constructors run.
        __values[value] = this;
    }

    private String __T = new String();
    private int __value;
}
