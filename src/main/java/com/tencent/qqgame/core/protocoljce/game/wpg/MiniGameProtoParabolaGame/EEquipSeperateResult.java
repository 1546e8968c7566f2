/*
 * Two result codes for an equipment separation request, success (0) or an illegal index (1). Both
 * are singletons registered into __values and looked up by value or by name.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

final public class EEquipSeperateResult
{
    /**
     * Sized 2 to match exactly the two instances. Because convert dereferences every slot, adding
     * an instance means growing this length too.
     */
    private static EEquipSeperateResult[] __values = new EEquipSeperateResult[2];
    private int __value;
    final public static int _SEPERATE_SUCCESS = 0;
    final public static int _SEPERATE_INDEX_ILLEGAL = 1;
    final public static EEquipSeperateResult SEPERATE_SUCCESS = new EEquipSeperateResult(0, 0, "SEPERATE_SUCCESS");
    final public static EEquipSeperateResult SEPERATE_INDEX_ILLEGAL = new EEquipSeperateResult(1, 1, "SEPERATE_INDEX_ILLEGAL");
    private String __T = new String();

    private EEquipSeperateResult(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        EEquipSeperateResult.__values[index] = this;
    }

    public static EEquipSeperateResult convert(final int value) {
        for (int i = 0; i < EEquipSeperateResult.__values.length; ++i) {
            if (__values[i].value() == value) {
                return EEquipSeperateResult.__values[i];
            }
        }
        return null;
    }

    /**
     * Name lookup compares exact strings, so "SEPERATE_SUCCESS" returns SEPERATE_SUCCESS.
     */
    public static EEquipSeperateResult convert(final String s) {
        for (int i = 0; i < EEquipSeperateResult.__values.length; ++i) {
            if (EEquipSeperateResult.__values[i].toString().equals(s)) {
                return EEquipSeperateResult.__values[i];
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
