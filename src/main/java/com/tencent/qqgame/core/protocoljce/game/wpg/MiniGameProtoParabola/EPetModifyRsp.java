/*
 * Defines an enum-like type for the result of a pet modify request: success, failure, training
 * finished, and a count entry equal to 3. The four instances fill the four-slot static array in
 * declaration order during class initialization. convert maps an integer or a name back to the
 * shared instance by scanning that array.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class EPetModifyRsp {
    /**
     * 操作成功，包括物品装备、卸下
     */
    public static final int _PET_MODIFY_SUCCESS = 0;
    /**
     * 操作失败
     */
    public static final int _PET_MODIFY_FAIL = 1;
    /**
     * 动物训练完毕
     */
    public static final int _PET_TRAINING_FINISHED = 2;
    public static final int _NUM_OF_PET_MODIFY_RSP = 3;

    // Must be initialized before the constants below register themselves in it.
    private static EPetModifyRsp[] __values = new EPetModifyRsp[4];

    public static final EPetModifyRsp PET_MODIFY_SUCCESS = new EPetModifyRsp(_PET_MODIFY_SUCCESS, 0, "PET_MODIFY_SUCCESS");
    public static final EPetModifyRsp PET_MODIFY_FAIL = new EPetModifyRsp(_PET_MODIFY_FAIL, 1, "PET_MODIFY_FAIL");
    public static final EPetModifyRsp PET_TRAINING_FINISHED = new EPetModifyRsp(_PET_TRAINING_FINISHED, 2, "PET_TRAINING_FINISHED");
    public static final EPetModifyRsp NUM_OF_PET_MODIFY_RSP = new EPetModifyRsp(_NUM_OF_PET_MODIFY_RSP, 3, "NUM_OF_PET_MODIFY_RSP");

    public String toString() {
        return this.__T;
    }

    public static EPetModifyRsp convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matches the exact, case-sensitive constant name, so convert("PET_TRAINING_FINISHED") returns
     * that constant. A null or unknown name returns null, because equals is called on the stored
     * name and not on the argument.
     */
    public static EPetModifyRsp convert(String name) {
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

    private EPetModifyRsp(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
