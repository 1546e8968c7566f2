/*
 * Defines eleven UNITTYPE constants, values 1 to 11, each named after its field, and converts
 * between constant, int value and name. The constructor records each instance in __values, and the
 * two convert methods search that array from slot 0, returning the first match or null.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class UNITTYPE {

    /**
     * Slots fill in initialization order: the six inline initializers take 0 to 5 (CPGAME, DOWN,
     * FLASH, HTML5, OWNGAME, WAP), then the static block adds GAME, QQGAME, OPENGAME, CATEGORY and
     * TOPIC at 6 to 10.
     */
    private UNITTYPE(int i, String s) {
        __T = new String();
        __T = s;
        __value = i;
        __values[__count++] = this;
    }

    /**
     * Compares with equals on the stored name, so matching is case-sensitive; "UNITTYPE_WAP"
     * returns the constant in slot 5, while null or an unknown name returns null.
     */
    public static UNITTYPE convert(String s) {
        for (int i = 0; i < __values.length; i++)
            if (__values[i].toString().equals(s))
                return __values[i];

        return null;
    }

    /**
     * For example 9 scans to slot 8 and returns UNITTYPE_OPENGAME; 0 or 12 finds nothing and
     * returns null.
     */
    public static UNITTYPE convert(int i) {
        for (int j = 0; j < __values.length; j++)
            if (__values[j].value() == i)
                return __values[j];

        return null;
    }

    public String toString() {
        return __T;
    }

    public int value() {
        return __value;
    }

    public static final int _UNITTYPE_CATEGORY = 10;
    public static final int _UNITTYPE_CPGAME = 5;
    public static final int _UNITTYPE_DOWN = 2;
    public static final int _UNITTYPE_FLASH = 7;
    public static final int _UNITTYPE_GAME = 1;
    public static final int _UNITTYPE_HTML5 = 8;
    public static final int _UNITTYPE_OPENGAME = 9;
    public static final int _UNITTYPE_OWNGAME = 6;
    public static final int _UNITTYPE_QQGAME = 4;
    public static final int _UNITTYPE_TOPIC = 11;
    public static final int _UNITTYPE_WAP = 3;
    /**
     * Sized exactly for eleven constants; adding one means enlarging it.
     */
    private static UNITTYPE __values[] = new UNITTYPE[11];
    // next free slot in __values; values start at 1 and cannot serve as indexes
    private static int __count;
    public static final UNITTYPE UNITTYPE_CATEGORY;
    public static final UNITTYPE UNITTYPE_CPGAME = new UNITTYPE(5,
            "UNITTYPE_CPGAME");
    public static final UNITTYPE UNITTYPE_DOWN = new UNITTYPE(2,
            "UNITTYPE_DOWN");
    public static final UNITTYPE UNITTYPE_FLASH = new UNITTYPE(7,
            "UNITTYPE_FLASH");
    public static final UNITTYPE UNITTYPE_GAME;
    public static final UNITTYPE UNITTYPE_HTML5 = new UNITTYPE(8,
            "UNITTYPE_HTML5");
    public static final UNITTYPE UNITTYPE_OPENGAME;
    public static final UNITTYPE UNITTYPE_OWNGAME = new UNITTYPE(6,
            "UNITTYPE_OWNGAME");
    public static final UNITTYPE UNITTYPE_QQGAME;
    public static final UNITTYPE UNITTYPE_TOPIC;
    public static final UNITTYPE UNITTYPE_WAP = new UNITTYPE(3,
            "UNITTYPE_WAP");
    private String __T;
    private int __value;

    static {
        UNITTYPE_GAME = new UNITTYPE(1, "UNITTYPE_GAME");
        UNITTYPE_QQGAME = new UNITTYPE(4, "UNITTYPE_QQGAME");
        UNITTYPE_OPENGAME = new UNITTYPE(9, "UNITTYPE_OPENGAME");
        UNITTYPE_CATEGORY = new UNITTYPE(10, "UNITTYPE_CATEGORY");
        UNITTYPE_TOPIC = new UNITTYPE(11, "UNITTYPE_TOPIC");
    }
}
