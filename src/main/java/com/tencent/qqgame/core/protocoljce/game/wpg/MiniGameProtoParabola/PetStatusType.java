/*
 * Emulates an enum of pet status codes: six shared instances pair an int value with a name and
 * register themselves in a static table when built. The convert overloads walk that table to turn
 * an int or a name back into the instance, giving null for anything unmatched.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class PetStatusType {
    public static final int _NUM_OF_PET_STATUS = 5;
    public static final int _PET_STATUS_DEAD = 3;
    public static final int _PET_STATUS_FROZEN = 2;
    public static final int _PET_STATUS_IDLE = 4;
    public static final int _PET_STATUS_NORMAL = 0;
    public static final int _PET_STATUS_POISON = 1;
    private static PetStatusType[] __values = new PetStatusType[6];
    public static final PetStatusType PET_STATUS_NORMAL = new PetStatusType(0, 0, "PET_STATUS_NORMAL");
    public static final PetStatusType PET_STATUS_POISON = new PetStatusType(1, 1, "PET_STATUS_POISON");
    public static final PetStatusType PET_STATUS_FROZEN = new PetStatusType(2, 2, "PET_STATUS_FROZEN");
    public static final PetStatusType PET_STATUS_DEAD = new PetStatusType(3, 3, "PET_STATUS_DEAD");
    public static final PetStatusType PET_STATUS_IDLE = new PetStatusType(4, 4, "PET_STATUS_IDLE");
    public static final PetStatusType NUM_OF_PET_STATUS = new PetStatusType(5, 5, "NUM_OF_PET_STATUS");
    private String __T = new String();
    private int __value;

    private PetStatusType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Returns the first entry whose value matches; since values equal indices here, convert(3)
     * yields PET_STATUS_DEAD and convert(6) falls through to null.
     */
    public static PetStatusType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matching is exact and case-sensitive on the stored name, and a null name matches nothing, so
     * it returns null rather than throwing.
     */
    public static PetStatusType convert(String name) {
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
