/*
 * Gives each room-protocol message ID a named singleton carrying its numeric code and its constant
 * name, and converts in both directions. The static initializer creates the instances in ascending
 * code order, each appending itself to __values through the constructor. convert(int) and
 * convert(String) then search that array front to back. Codes run 0–25, 29–31 and 50–54, and codes
 * in the gaps have no instance, so convert returns null for them.
 */
package com.tencent.qqgame.core.protocoljce.room;

public final class MSGID
{

    /**
     * The underscore int constants carry the same codes as the instances below and can serve as
     * switch labels, which the objects cannot; each must stay equal to the code passed in the
     * static block.
     */
    public static final int _MSGID_CHALLENGE_MSG = 30;
    public static final int _MSGID_FB_LOGIN = 25;
    public static final int _MSGID_HELLO = 1;
    public static final int _MSGID_KICKPLAYER = 13;
    public static final int _MSGID_LISTROOM = 6;
    public static final int _MSGID_LISTTABLE = 7;
    public static final int _MSGID_LISTZONE = 5;
    public static final int _MSGID_LOGIN = 3;
    public static final int _MSGID_LOGOUT = 4;
    public static final int _MSGID_NOTIFY_ADDITIONALSCORECHG = 23;
    public static final int _MSGID_NOTIFY_CHALLENGE_MSG = 24;
    public static final int _MSGID_NULL = 0;
    public static final int _MSGID_PLAYDATA = 11;
    public static final int _MSGID_PUSH_CALLPLAYER = 19;
    public static final int _MSGID_PUSH_GAMEEVENT = 16;
    public static final int _MSGID_PUSH_LOADRES = 17;
    public static final int _MSGID_PUSH_ROOMEVENT = 18;
    public static final int _MSGID_PUSH_SPEEDTEST = 20;
    public static final int _MSGID_PUSH_TABLEMSG = 21;
    public static final int _MSGID_QUERYTABLE = 15;
    public static final int _MSGID_REPLAY = 14;
    public static final int _MSGID_SITDOWN = 8;
    public static final int _MSGID_STANDUP = 9;
    public static final int _MSGID_STARTGAME = 10;
    public static final int _MSGID_TALKONTABLE = 12;
    public static final int _MSGID_TASKSVR_MSG = 22;
    public static final int _MSGID_TRANSMIT_GETFRIENDSVR = 53;
    public static final int _MSGID_TRANSMIT_ITEMSVR = 50;
    public static final int _MSGID_TRANSMIT_MSG = 29;
    public static final int _MSGID_TRANSMIT_PARABOLASVR = 54;
    public static final int _MSGID_TRANSMIT_PREACTION = 51;
    public static final int _MSGID_TRANSMIT_QQRACINGSVR = 52;
    public static final int _MSGID_UNLOCK_TABLE = 31;
    public static final int _MSGID_VERIFYCODE = 2;
    /**
     * Thirty-four slots for the thirty-four instances. The size must track the static block
     * exactly: a shortfall throws during construction, and a surplus leaves null slots that the
     * convert loops would dereference.
     */
    private static MSGID __values[] = new MSGID[34];
    // next free slot in __values; values are not contiguous, so they cannot index the array
    private static int __count;
    public static final MSGID MSGID_CHALLENGE_MSG;
    public static final MSGID MSGID_FB_LOGIN;
    public static final MSGID MSGID_HELLO;
    public static final MSGID MSGID_KICKPLAYER;
    public static final MSGID MSGID_LISTROOM;
    public static final MSGID MSGID_LISTTABLE;
    public static final MSGID MSGID_LISTZONE;
    public static final MSGID MSGID_LOGIN;
    public static final MSGID MSGID_LOGOUT;
    public static final MSGID MSGID_NOTIFY_ADDITIONALSCORECHG;
    public static final MSGID MSGID_NOTIFY_CHALLENGE_MSG;
    public static final MSGID MSGID_NULL;
    public static final MSGID MSGID_PLAYDATA;
    public static final MSGID MSGID_PUSH_CALLPLAYER;
    public static final MSGID MSGID_PUSH_GAMEEVENT;
    public static final MSGID MSGID_PUSH_LOADRES;
    public static final MSGID MSGID_PUSH_ROOMEVENT;
    public static final MSGID MSGID_PUSH_SPEEDTEST;
    public static final MSGID MSGID_PUSH_TABLEMSG;
    public static final MSGID MSGID_QUERYTABLE;
    public static final MSGID MSGID_REPLAY;
    public static final MSGID MSGID_SITDOWN;
    public static final MSGID MSGID_STANDUP;
    public static final MSGID MSGID_STARTGAME;
    public static final MSGID MSGID_TALKONTABLE;
    public static final MSGID MSGID_TASKSVR_MSG;
    public static final MSGID MSGID_TRANSMIT_GETFRIENDSVR;
    public static final MSGID MSGID_TRANSMIT_ITEMSVR;
    public static final MSGID MSGID_TRANSMIT_MSG;
    public static final MSGID MSGID_TRANSMIT_PARABOLASVR;
    public static final MSGID MSGID_TRANSMIT_PREACTION;
    public static final MSGID MSGID_TRANSMIT_QQRACINGSVR;
    public static final MSGID MSGID_UNLOCK_TABLE;
    public static final MSGID MSGID_VERIFYCODE;
    private String __T;
    private int __value;

    private MSGID(int i, String s)
    {
        __T = new String();
        __T = s;
        __value = i;
        // Slot order is creation order, so MSGID_NULL sits at slot 0 and
        // MSGID_TRANSMIT_PARABOLASVR at slot 33; this relies on __values being initialized before
        // the static block runs.
        __values[__count++] = this;
    }

    public static MSGID convert(int i)
    {
        // Compares every slot in turn: convert(29) checks codes 0 through 25 first and returns
        // MSGID_TRANSMIT_MSG at slot 26, while an unassigned code such as 26 or 40 scans all 34
        // slots and yields null.
        for(int j = 0; j < __values.length; j++)
            if(__values[j].value() == i)
                return __values[j];

        return null;
    }

    public static MSGID convert(String s)
    {
        // Matches the exact, case-sensitive constant name held in __T, so "MSGID_LOGIN" finds code
        // 3, but "msgid_login" or a null argument returns null.
        for(int i = 0; i < __values.length; i++)
            if(__values[i].toString().equals(s))
                return __values[i];

        return null;
    }

    public String toString()
    {
        // Returns the constant name rather than the code, which is what convert(String) compares
        // against.
        return __T;
    }

    public int value()
    {
        return __value;
    }

    static 
    {
        // Each call both assigns the public field and fills the next array slot, so adding a
        // message ID here also means adding its underscore int constant and enlarging __values by
        // one.
        MSGID_NULL = new MSGID(0, "MSGID_NULL");
        MSGID_HELLO = new MSGID(1, "MSGID_HELLO");
        MSGID_VERIFYCODE = new MSGID(2, "MSGID_VERIFYCODE");
        MSGID_LOGIN = new MSGID(3, "MSGID_LOGIN");
        MSGID_LOGOUT = new MSGID(4, "MSGID_LOGOUT");
        MSGID_LISTZONE = new MSGID(5, "MSGID_LISTZONE");
        MSGID_LISTROOM = new MSGID(6, "MSGID_LISTROOM");
        MSGID_LISTTABLE = new MSGID(7, "MSGID_LISTTABLE");
        MSGID_SITDOWN = new MSGID(8, "MSGID_SITDOWN");
        MSGID_STANDUP = new MSGID(9, "MSGID_STANDUP");
        MSGID_STARTGAME = new MSGID(10, "MSGID_STARTGAME");
        MSGID_PLAYDATA = new MSGID(11, "MSGID_PLAYDATA");
        MSGID_TALKONTABLE = new MSGID(12, "MSGID_TALKONTABLE");
        MSGID_KICKPLAYER = new MSGID(13, "MSGID_KICKPLAYER");
        MSGID_REPLAY = new MSGID(14, "MSGID_REPLAY");
        MSGID_QUERYTABLE = new MSGID(15, "MSGID_QUERYTABLE");
        MSGID_PUSH_GAMEEVENT = new MSGID(16, "MSGID_PUSH_GAMEEVENT");
        MSGID_PUSH_LOADRES = new MSGID(17, "MSGID_PUSH_LOADRES");
        MSGID_PUSH_ROOMEVENT = new MSGID(18, "MSGID_PUSH_ROOMEVENT");
        MSGID_PUSH_CALLPLAYER = new MSGID(19, "MSGID_PUSH_CALLPLAYER");
        MSGID_PUSH_SPEEDTEST = new MSGID(20, "MSGID_PUSH_SPEEDTEST");
        MSGID_PUSH_TABLEMSG = new MSGID(21, "MSGID_PUSH_TABLEMSG");
        MSGID_TASKSVR_MSG = new MSGID(22, "MSGID_TASKSVR_MSG");
        MSGID_NOTIFY_ADDITIONALSCORECHG = new MSGID(23, "MSGID_NOTIFY_ADDITIONALSCORECHG");
        MSGID_NOTIFY_CHALLENGE_MSG = new MSGID(24, "MSGID_NOTIFY_CHALLENGE_MSG");
        MSGID_FB_LOGIN = new MSGID(25, "MSGID_FB_LOGIN");
        MSGID_TRANSMIT_MSG = new MSGID(29, "MSGID_TRANSMIT_MSG");
        MSGID_CHALLENGE_MSG = new MSGID(30, "MSGID_CHALLENGE_MSG");
        MSGID_UNLOCK_TABLE = new MSGID(31, "MSGID_UNLOCK_TABLE");
        MSGID_TRANSMIT_ITEMSVR = new MSGID(50, "MSGID_TRANSMIT_ITEMSVR");
        MSGID_TRANSMIT_PREACTION = new MSGID(51, "MSGID_TRANSMIT_PREACTION");
        MSGID_TRANSMIT_QQRACINGSVR = new MSGID(52, "MSGID_TRANSMIT_QQRACINGSVR");
        MSGID_TRANSMIT_GETFRIENDSVR = new MSGID(53, "MSGID_TRANSMIT_GETFRIENDSVR");
        MSGID_TRANSMIT_PARABOLASVR = new MSGID(54, "MSGID_TRANSMIT_PARABOLASVR");
    }
}
