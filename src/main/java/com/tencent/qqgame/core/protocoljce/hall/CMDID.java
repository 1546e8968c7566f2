/*
 * Enum-like class listing 41 command ids, values 0 through 40, each paired with its name. Every
 * value equals its slot in the static __values array, which the constructor fills as the static
 * initializers run in source order. The int constants serve where a plain number is needed, such
 * as a switch label. convert maps a number or a name back to the shared instance and returns null
 * for anything unknown.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class CMDID {
    /**
     * The constructor always overwrites this empty initial string, so toString returns the
     * constant's name.
     */
    private String __T = new String();
    private int __value;
    /**
     * Sized 41 for slots 0 to 40 and declared ahead of the constants so it exists when their
     * constructors run. A new command needs a larger size here, otherwise the constructor's array
     * store throws ArrayIndexOutOfBoundsException and class initialization fails.
     */
    private static CMDID[] __values = new CMDID[41];
    /**
     * The underscore int constants are compile-time constants, so they can serve as switch case
     * labels, while the CMDID objects cannot.
     */
    public static final int _CMDID_NULL = 0;
    public static final CMDID CMDID_NULL = new CMDID(0, "CMDID_NULL");
    public static final int _CMDID_START = 1;
    public static final CMDID CMDID_START = new CMDID(1, "CMDID_START");
    public static final int _CMDID_GETSPLASH = 2;
    public static final CMDID CMDID_GETSPLASH = new CMDID(2, "CMDID_GETSPLASH");
    public static final int _CMDID_GETGRID = 3;
    public static final CMDID CMDID_GETGRID = new CMDID(3, "CMDID_GETGRID");
    public static final int _CMDID_GETMIME = 4;
    public static final CMDID CMDID_GETMIME = new CMDID(4, "CMDID_GETMIME");
    public static final int _CMDID_GETAD = 5;
    public static final CMDID CMDID_GETAD = new CMDID(5, "CMDID_GETAD");
    public static final int _CMDID_GETSYSMSG = 6;
    public static final CMDID CMDID_GETSYSMSG = new CMDID(6, "CMDID_GETSYSMSG");
    public static final int _CMDID_CHECKNUMBER = 7;
    public static final CMDID CMDID_CHECKNUMBER = new CMDID(7, "CMDID_CHECKNUMBER");
    public static final int _CMDID_REPORT = 8;
    public static final CMDID CMDID_REPORT = new CMDID(8, "CMDID_REPORT");
    public static final int _CMDID_GETCHATMSG = 9;
    public static final CMDID CMDID_GETCHATMSG = new CMDID(9, "CMDID_GETCHATMSG");
    public static final int _CMDID_GETVAR = 10;
    public static final CMDID CMDID_GETVAR = new CMDID(10, "CMDID_GETVAR");
    public static final int _CMDID_START2 = 11;
    public static final CMDID CMDID_START2 = new CMDID(11, "CMDID_START2");
    public static final int _CMDID_FBLOGIN = 12;
    public static final CMDID CMDID_FBLOGIN = new CMDID(12, "CMDID_FBLOGIN");
    public static final int _CMDID_LOGIN = 13;
    public static final CMDID CMDID_LOGIN = new CMDID(13, "CMDID_LOGIN");
    public static final int _CMDID_LOGOUT = 14;
    public static final CMDID CMDID_LOGOUT = new CMDID(14, "CMDID_LOGOUT");
    public static final int _CMDID_VERIFYCODE = 15;
    public static final CMDID CMDID_VERIFYCODE = new CMDID(15, "CMDID_VERIFYCODE");
    public static final int _CMDID_REFRESHCODE = 16;
    public static final CMDID CMDID_REFRESHCODE = new CMDID(16, "CMDID_REFRESHCODE");
    public static final int _CMDID_GETUSERINFO = 17;
    public static final CMDID CMDID_GETUSERINFO = new CMDID(17, "CMDID_GETUSERINFO");
    public static final int _CMDID_GETCUSTOMFACE = 18;
    public static final CMDID CMDID_GETCUSTOMFACE = new CMDID(18, "CMDID_GETCUSTOMFACE");
    public static final int _CMDID_GETSCORE = 19;
    public static final CMDID CMDID_GETSCORE = new CMDID(19, "CMDID_GETSCORE");
    public static final int _CMDID_GETFRIEND = 20;
    public static final CMDID CMDID_GETFRIEND = new CMDID(20, "CMDID_GETFRIEND");
    public static final int _CMDID_GETPLAYGAME = 21;
    public static final CMDID CMDID_GETPLAYGAME = new CMDID(21, "CMDID_GETPLAYGAME");
    public static final int _CMDID_GETDOWNINFO = 22;
    public static final CMDID CMDID_GETDOWNINFO = new CMDID(22, "CMDID_GETDOWNINFO");
    public static final int _CMDID_KEEPALIVE = 23;
    public static final CMDID CMDID_KEEPALIVE = new CMDID(23, "CMDID_KEEPALIVE");
    public static final int _CMDID_GETGAMEINFO = 24;
    public static final CMDID CMDID_GETGAMEINFO = new CMDID(24, "CMDID_GETGAMEINFO");
    public static final int _CMDID_GETSTATDATA = 25;
    public static final CMDID CMDID_GETSTATDATA = new CMDID(25, "CMDID_GETSTATDATA");
    public static final int _CMDID_GETFEED = 26;
    public static final CMDID CMDID_GETFEED = new CMDID(26, "CMDID_GETFEED");
    public static final int _CMDID_GETADNEW = 27;
    public static final CMDID CMDID_GETADNEW = new CMDID(27, "CMDID_GETADNEW");
    public static final int _CMDID_REPORT2 = 28;
    public static final CMDID CMDID_REPORT2 = new CMDID(28, "CMDID_REPORT2");
    public static final int _CMDID_GETFRIENDBASE = 29;
    public static final CMDID CMDID_GETFRIENDBASE = new CMDID(29, "CMDID_GETFRIENDBASE");
    public static final int _CMDID_GETONLINEFRIEND = 30;
    public static final CMDID CMDID_GETONLINEFRIEND = new CMDID(30, "CMDID_GETONLINEFRIEND");
    public static final int _CMDID_GETFRIENDINFO = 31;
    public static final CMDID CMDID_GETFRIENDINFO = new CMDID(31, "CMDID_GETFRIENDINFO");
    public static final int _CMDID_GETACCESSTOKEN = 32;
    public static final CMDID CMDID_GETACCESSTOKEN = new CMDID(32, "CMDID_GETACCESSTOKEN");
    public static final int _CMDID_GETHONORINFO = 33;
    public static final CMDID CMDID_GETHONORINFO = new CMDID(33, "CMDID_GETHONORINFO");
    public static final int _CMDID_GETUSERHONOR = 34;
    public static final CMDID CMDID_GETUSERHONOR = new CMDID(34, "CMDID_GETUSERHONOR");
    public static final int _CMDID_AUTH = 35;
    public static final CMDID CMDID_AUTH = new CMDID(35, "CMDID_AUTH");
    public static final int _CMDID_REGLOC = 36;
    public static final CMDID CMDID_REGLOC = new CMDID(36, "CMDID_REGLOC");
    public static final int _CMDID_DEREGLOC = 37;
    public static final CMDID CMDID_DEREGLOC = new CMDID(37, "CMDID_DEREGLOC");
    public static final int _CMDID_GETROUNDUSER = 38;
    public static final CMDID CMDID_GETROUNDUSER = new CMDID(38, "CMDID_GETROUNDUSER");
    public static final int _CMDID_SETUSERPUSHINFO = 39;
    public static final CMDID CMDID_SETUSERPUSHINFO = new CMDID(39, "CMDID_SETUSERPUSHINFO");
    /**
     * Last entry, filling the final slot, 40. A command added after it needs index 41 and a larger
     * __values array.
     */
    public static final int _CMDID_MAX = 40;
    public static final CMDID CMDID_MAX = new CMDID(40, "CMDID_MAX");

    public String toString() {
        return this.__T;
    }

    /**
     * Uses index both as the stored value and as the array slot. A repeated index would overwrite
     * the earlier instance in __values, leaving it unreachable through convert.
     */
    private CMDID(int index, String __T) {
        this.__T = __T;
        this.__value = index;
        __values[index] = this;
    }

    /**
     * Scans the slots in order. Because each value equals its slot, convert(23) returns
     * CMDID_KEEPALIVE after 24 comparisons, while convert(41) or a negative value checks all 41
     * slots and returns null.
     */
    public static CMDID convert(int value) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    /**
     * Compares names with String.equals, so "CMDID_LOGIN" returns CMDID_LOGIN, while "cmdid_login"
     * or null returns null.
     */
    public static CMDID convert(String T) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].toString().equals(T)) {
                return __values[i];
            }
        }

        return null;
    }

    /**
     * Returns the int id, which equals the matching underscore constant, for example 13 for
     * CMDID_LOGIN.
     */
    public int value() {
        return this.__value;
    }
}
