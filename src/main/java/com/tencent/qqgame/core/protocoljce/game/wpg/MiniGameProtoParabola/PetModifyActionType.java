/*
 * Emulates an enum of pet modification actions with a private constructor and five shared
 * instances, each carrying an int value and a name. Construction registers every instance in a
 * static table, which the two convert methods scan linearly to map a wire int or a name back to
 * its instance, returning null when nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class PetModifyActionType {
    public static final int _FIGHTING_PET_CHANGE = 0;
    public static final int _FIGHTING_PET_REMOVE = 1;
    public static final int _NUM_OF_PET_MODIFY_ACTION_TYPE = 4;
    public static final int _TRAINING_PET_CANCEL = 3;
    public static final int _TRAINING_PET_CHANGE = 2;
    /**
     * Declared before the constants because static fields initialize in textual order; placed
     * after them, the table would still be null when each constructor stores itself. Its length of
     * 5 matches the five instances, one per index.
     */
    private static PetModifyActionType[] __values = new PetModifyActionType[5];
    public static final PetModifyActionType FIGHTING_PET_CHANGE = new PetModifyActionType(0, 0, "FIGHTING_PET_CHANGE");
    public static final PetModifyActionType FIGHTING_PET_REMOVE = new PetModifyActionType(1, 1, "FIGHTING_PET_REMOVE");
    public static final PetModifyActionType TRAINING_PET_CHANGE = new PetModifyActionType(2, 2, "TRAINING_PET_CHANGE");
    public static final PetModifyActionType TRAINING_PET_CANCEL = new PetModifyActionType(3, 3, "TRAINING_PET_CANCEL");
    public static final PetModifyActionType NUM_OF_PET_MODIFY_ACTION_TYPE = new PetModifyActionType(4, 4, "NUM_OF_PET_MODIFY_ACTION_TYPE");
    private String __T = new String();
    private int __value;

    private PetModifyActionType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public static PetModifyActionType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static PetModifyActionType convert(String name) {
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
