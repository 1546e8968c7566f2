/*
 * Defines an enum-like type for item actions: equip, unequip, and, before a ranked match starts,
 * preparing an item to buy or deleting a prepared one, plus a count entry of 4. Each constant uses
 * its int as both slot and value, so the five instances fill the five-slot static array in value
 * order during class initialization. The convert methods return the shared instance for a value or
 * a name, or null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class ItemEquipActionType {
    /**
     * 物品装备
     */
    public static final int _ITEM_EQUIP = 0;
    /**
     * 物品卸下
     */
    public static final int _ITEM_UNEQUIP = 1;
    /**
     * 物品准备,在排位赛中，在比赛开始之前准备购买的道具
     */
    public static final int _ITEM_PREPARE = 2;
    /**
     * 物品准备,在排位赛中，在比赛开始之前准备删除的道具
     */
    public static final int _ITEM_DELETE = 3;
    /**
     * 总计
     */
    public static final int _NUM_OF_ITEM_EQUIP_TYPE = 4;

    // Must be initialized before the constants below register themselves in it.
    private static ItemEquipActionType[] __values = new ItemEquipActionType[5];

    /**
     * 物品装备
     */
    public static final ItemEquipActionType ITEM_EQUIP = new ItemEquipActionType(_ITEM_EQUIP, 0, "ITEM_EQUIP");
    /**
     * 物品卸下
     */
    public static final ItemEquipActionType ITEM_UNEQUIP = new ItemEquipActionType(_ITEM_UNEQUIP, 1, "ITEM_UNEQUIP");
    /**
     * 物品准备,在排位赛中，在比赛开始之前准备购买的道具
     */
    public static final ItemEquipActionType ITEM_PREPARE = new ItemEquipActionType(_ITEM_PREPARE, 2, "ITEM_PREPARE");
    /**
     * 物品准备,在排位赛中，在比赛开始之前准备删除的道具
     */
    public static final ItemEquipActionType ITEM_DELETE = new ItemEquipActionType(_ITEM_DELETE, 3, "ITEM_DELETE");
    /**
     * 总计
     */
    public static final ItemEquipActionType NUM_OF_ITEM_EQUIP_TYPE = new ItemEquipActionType(_NUM_OF_ITEM_EQUIP_TYPE, 4, "NUM_OF_ITEM_EQUIP_TYPE");

    public String toString() {
        return this.__T;
    }

    /**
     * Slot and value agree here, so convert(2) returns ITEM_PREPARE on the third iteration. Any
     * value outside 0 to 4 returns null.
     */
    public static ItemEquipActionType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static ItemEquipActionType convert(String name) {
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

    /**
     * Each call overwrites the slot at index, so two constants given the same index would leave
     * only the later one reachable through convert.
     */
    private ItemEquipActionType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
