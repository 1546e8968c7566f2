/*
 * Result codes for an equipment enhancement request, as singleton instances with values 0 to 3,
 * where 0 means success. Int constants and instances are interleaved, which does not affect
 * initialization: the int fields are compile-time constants and the constructors receive literal
 * values.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

public final class EEquipEnhaneResult
{
    final public static int _ENHANCE_SUCCESS = 0;
    /**
     * Must stay above the first instance declaration. Static fields initialize top to bottom, and
     * a constructor run before this line would write into a null table.
     */
    private static EEquipEnhaneResult[] __values = new EEquipEnhaneResult[4];
    final public static int _ENHANCE_ACCESSARY_NOT_ENOUGH = 2;
    final public static EEquipEnhaneResult ENHANCE_SUCCESS = new EEquipEnhaneResult(0, 0, "ENHANCE_SUCCESS");
    final public static EEquipEnhaneResult ENHANCE_MATERIAL_NOT_ENOUGH = new EEquipEnhaneResult(1, 1, "ENHANCE_MATERIAL_NOT_ENOUGH");
    final public static EEquipEnhaneResult ENHANCE_ACCESSARY_NOT_ENOUGH = new EEquipEnhaneResult(2, 2, "ENHANCE_ACCESSARY_NOT_ENOUGH");
    final public static int _ENHANCE_MATERIAL_NOT_ENOUGH = 1;
    final public static EEquipEnhaneResult ENHANCE_EQUIP_ID_ILLEGAL = new EEquipEnhaneResult(3, 3, "ENHANCE_EQUIP_ID_ILLEGAL");
    final public static int _ENHANCE_EQUIP_ID_ILLEGAL = 3;
    private int __value;
    private String __T = new String();

    /**
     * The instance field initializer for __T runs before this body, so the empty string is always
     * replaced by s.
     */
    private EEquipEnhaneResult(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        EEquipEnhaneResult.__values[index] = this;
    }

    /**
     * Returns null for any value outside 0 to 3, so callers must handle a null result.
     */
    public static EEquipEnhaneResult convert(final int value) {
        for (int i = 0; i < EEquipEnhaneResult.__values.length; ++i) {
            if (__values[i].value() == value) {
                return EEquipEnhaneResult.__values[i];
            }
        }
        return null;
    }

    public static EEquipEnhaneResult convert(final String s) {
        for (int i = 0; i < EEquipEnhaneResult.__values.length; ++i) {
            if (EEquipEnhaneResult.__values[i].toString().equals(s)) {
                return EEquipEnhaneResult.__values[i];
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
