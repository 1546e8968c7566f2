/*
 * Defines the result codes for room operations in two parallel forms: plain int constants with a
 * leading underscore, and one IED_RESULT_ID object per code that pairs the same number with its
 * name string. Each object registers itself in a static array as it is built during class
 * initialization. The two convert methods scan that array to map an integer code or a name back to
 * its object, using value() and toString() for the comparison. Nothing in the code ties the int
 * list to the object list, so a code added to one must be added to the other by hand.
 */
package com.tencent.qqgame.core.protocoljce.room;

/**
 * The class is final and its constructor private, so the objects below are the only ones that
 * exist. convert returns those same registered objects, which lets callers compare its result
 * against the named fields with ==.
 */
public final class IED_RESULT_ID {

	/**
	 * These int fields are compile-time constants, so they can serve as case labels in a switch
	 * over a raw code. The codes run from 9989 to 11100 with gaps, for example nothing at 9990,
	 * 10073, 10074 or 10079.
	 */
	public static final int _IED_ERR_QUICK_FIND_ERROR = 9989;

    public static final int _IED_ERR_QUICK_FIND_NOTHING = 9991;

    /**
     * The only code here not named as an error; two error codes sit below it and the rest above.
     */
    public static final int _IED_Succeed = 10000;

    public static final int _IED_ERR_InvalidDestFE = 10001;

    public static final int _IED_ERR_InvalidSrcFE = 10002;

    public static final int _IED_ERR_MultiLogin = 10003;

    public static final int _IED_ERR_InvalidUin = 10004;

    public static final int _IED_ERR_ServerFull = 10005;

    public static final int _IED_ERR_NoInfo = 10006;

    public static final int _IED_ERR_InvalidServerID = 10007;

    public static final int _IED_ERR_InvalidRoomID = 10008;

    public static final int _IED_ERR_InvalidTableID = 10009;

    public static final int _IED_ERR_InvalidPlayerID = 10010;

    public static final int _IED_ERR_ServersOverFlow = 10011;

    public static final int _IED_ERR_PlayersOverFlow = 10012;

    public static final int _IED_ERR_InvalidCfg = 10013;

    public static final int _IED_ERR_StoreCfgFailed = 10014;

    public static final int _IED_ERR_InvalidSeat = 10015;

    public static final int _IED_ERR_NoSeat = 10016;

    public static final int _IED_ERR_InvalidTableKey = 10017;

    public static final int _IED_ERR_RefuseJoin_OffRate = 10018;

    public static final int _IED_ERR_RefuseJoin_NetSpeed = 10019;

    public static final int _IED_ERR_RefuseJoin_Point = 10020;

    public static final int _IED_ERR_RefuseJoin_PointGap = 10021;

    public static final int _IED_ERR_RefuseJoin_SameIP = 10022;

    public static final int _IED_ERR_StopJoin_OffRate = 10023;

    public static final int _IED_ERR_StopJoin_NetSpeed = 10024;

    public static final int _IED_ERR_StopJoin_Point = 10025;

    public static final int _IED_ERR_StopJoin_PointGap = 10026;

    public static final int _IED_ERR_StopJoin_SameIP = 10027;

    public static final int _IED_ERR_PlayRefused = 10028;

    public static final int _IED_ERR_InvalidAction = 10029;

    public static final int _IED_ERR_PermissionDeny = 10030;

    public static final int _IED_ERR_RoomFull = 10031;

    public static final int _IED_ERR_TableFull = 10032;

    public static final int _IED_ERR_PlayerNotOnLine = 10033;

    public static final int _IED_ERR_NoFreeTable = 10034;

    public static final int _IED_ERR_TooManyOpenRoom = 10035;

    public static final int _IED_ERR_TooManyOpenGame = 10036;

    public static final int _IED_ERR_RuleWords = 10037;

    public static final int _IED_ERR_CodeFailed = 10038;

    public static final int _IED_ERR_LockFailed = 10039;

    public static final int _IED_ERR_UnlockFailed = 10040;

    public static final int _IED_ERR_ResouceLack = 10041;

    public static final int _IED_ERR_TimeOut = 10042;

    public static final int _IED_ERR_System = 10043;

    public static final int _IED_ERR_NotAdmin = 10044;

    public static final int _IED_ERR_InvalidSysMsg = 10045;

    public static final int _IED_ERR_InvalidQQClientID = 10046;

    public static final int _IED_ERR_GetFriendInfo = 10047;

    public static final int _IED_ERR_Uin = 10048;

    public static final int _IED_ERR_InvalidDlg = 10049;

    public static final int _IED_ERR_GetPlayerGameInfo = 10050;

    public static final int _IED_ERR_CannotFindEmptyTable = 10051;

    public static final int _IED_ERR_NotTableOwner = 10052;

    public static final int _IED_ERR_CanNotCreateChatTable = 10053;

    public static final int _IED_ERR_RepeateCreateChatTable = 10054;

    public static final int _IED_ERR_CanNotConfigChatTable = 10055;

    public static final int _IED_ERR_EnterNotInGameChatTable = 10056;

    public static final int _IED_ERR_TooManyUsersOnChatTable = 10057;

    public static final int _IED_ERR_SetTooManyUsersOnTable = 10058;

    public static final int _IED_ERR_SetSoFewUsersOnTable = 10059;

    public static final int _IED_ERR_CanNotEnterChatTable = 10060;

    public static final int _IED_ERR_CanNotCancelCreateChatTable = 10061;

    public static final int _IED_ERR_GetTableInfo = 10062;

    public static final int _IED_ERR_NotInGame = 10063;

    public static final int _IED_ERR_NoViewer = 10064;

    public static final int _IED_ERR_Unknow = 10065;

    public static final int _IED_ERR_InvalidGameType = 10066;

    public static final int _IED_ERR_InvalidRoomInfo = 10067;

    public static final int _IED_ERR_InBlackList = 10068;

    public static final int _IED_ERR_GetHideUin = 10069;

    public static final int _IED_ERR_InvalidCCCodeVer = 10070;

    public static final int _IED_ERR_InvalidHallStamp = 10071;

    public static final int _IED_ERR_CheckHallTimeOut = 10072;

    /**
     * No constant exists for 10073 or 10074, so convert(10073) finds no match and returns null.
     */
    public static final int _IED_ERR_RefuseJoin_InBlackList = 10075;

    public static final int _IED_ERR_RefuseLogin_LimitedQQNo = 10076;

    public static final int _IED_ERR_AntiBot_Internal = 10077;

    public static final int _IED_ERR_WaitingAssignSeatInDFRomm = 10078;

    public static final int _IED_ERR_AntiTheft = 10080;

    public static final int _IED_ERR_ChkDirtyTimeout = 10081;

    public static final int _IED_ERR_InterTimeOut = 10082;

    public static final int _IED_ERR_VC_Cancle = 10083;

    public static final int _IED_ERR_VC_Fail = 10084;

    public static final int _IED_ERR_View_SelfTable_Fail = 10085;

    public static final int _IED_ERR_User_In_Game = 10090;
    
    public static final int _IED_ERR_Recommend_JumpScene = 10101;

    public static final int _IED_ERR_Dumplicate_Lock_Fail = 10102;
    
    public static final int _IED_ERR_Recommend_OutofBeginnerRoom = 10103;

    
    /**
     * The numbering jumps from 10103 to 10401, and later to groups at 10501, 11000 and 11100.
     * convert is unaffected by these gaps because it matches on stored values rather than
     * computing a position from the code.
     */
    public static final int _IED_ERR_RoomEnterChk_NoPhoto = 10401;

    public static final int _IED_ERR_RoomEnterChk_ShowQQGamePhoto = 10402;

    public static final int _IED_ERR_RoomEnterChk_ShowVideoCertificate = 10403;

    public static final int _IED_ERR_RoomEnterChk_NoVideoCertificate = 10404;
    

    public static final int _IED_ERR_MassPlayer_AssignSeatTimeOut = 10501;

    public static final int _IED_ERR_MassPlayer_SitSeatFailed = 10502;

    public static final int _IED_ERR_MassPlayer_DelFromWaitQueue = 10503;

    public static final int _IED_ERR_ClearIntradayLimitOnly = 11000;

    public static final int _IED_ERR_ExceedSystemUplimit = 11001;

    public static final int _IED_ERR_ExceedPlayerUplimit = 11002;

    public static final int _IED_ERR_ExceedEcSyslimit = 11100;

    /**
     * The capacity of 100 equals the number of objects declared below. A 101st object would fail
     * on the constructor's store with ArrayIndexOutOfBoundsException during class initialization,
     * which surfaces as ExceptionInInitializerError on first use of the class. The field must stay
     * declared above the objects: static initializers run in textual order, so a later declaration
     * would leave the array null while the constructors run.
     */
    private static IED_RESULT_ID[] __values = new IED_RESULT_ID[100];
    // Next free slot in __values; the codes themselves are too large to serve as indices.
    private static int __count = 0;

    /**
     * Each construction appends itself to __values in declaration order. This one lands in slot 0
     * and the next, 9991, in slot 1.
     */
    public final static IED_RESULT_ID IED_ERR_QUICK_FIND_ERROR = new IED_RESULT_ID(9989,"IED_ERR_QUICK_FIND_ERROR");

    public final static IED_RESULT_ID IED_ERR_QUICK_FIND_NOTHING = new IED_RESULT_ID(9991,"IED_ERR_QUICK_FIND_NOTHING");


    /**
     * Third object built, so it takes slot 2 and leaves __count at 3. Its value() of 10000 equals
     * _IED_Succeed.
     */
    public final static IED_RESULT_ID IED_Succeed = new IED_RESULT_ID(10000,"IED_Succeed");

    public final static IED_RESULT_ID IED_ERR_InvalidDestFE = new IED_RESULT_ID(10001,"IED_ERR_InvalidDestFE");

    public final static IED_RESULT_ID IED_ERR_InvalidSrcFE = new IED_RESULT_ID(10002,"IED_ERR_InvalidSrcFE");

    public final static IED_RESULT_ID IED_ERR_MultiLogin = new IED_RESULT_ID(10003,"IED_ERR_MultiLogin");

    public final static IED_RESULT_ID IED_ERR_InvalidUin = new IED_RESULT_ID(10004,"IED_ERR_InvalidUin");

    public final static IED_RESULT_ID IED_ERR_ServerFull = new IED_RESULT_ID(10005,"IED_ERR_ServerFull");

    public final static IED_RESULT_ID IED_ERR_NoInfo = new IED_RESULT_ID(10006,"IED_ERR_NoInfo");

    public final static IED_RESULT_ID IED_ERR_InvalidServerID = new IED_RESULT_ID(10007,"IED_ERR_InvalidServerID");

    public final static IED_RESULT_ID IED_ERR_InvalidRoomID = new IED_RESULT_ID(10008,"IED_ERR_InvalidRoomID");

    public final static IED_RESULT_ID IED_ERR_InvalidTableID = new IED_RESULT_ID(10009,"IED_ERR_InvalidTableID");

    public final static IED_RESULT_ID IED_ERR_InvalidPlayerID = new IED_RESULT_ID(10010,"IED_ERR_InvalidPlayerID");

    public final static IED_RESULT_ID IED_ERR_ServersOverFlow = new IED_RESULT_ID(10011,"IED_ERR_ServersOverFlow");

    public final static IED_RESULT_ID IED_ERR_PlayersOverFlow = new IED_RESULT_ID(10012,"IED_ERR_PlayersOverFlow");

    public final static IED_RESULT_ID IED_ERR_InvalidCfg = new IED_RESULT_ID(10013,"IED_ERR_InvalidCfg");

    public final static IED_RESULT_ID IED_ERR_StoreCfgFailed = new IED_RESULT_ID(10014,"IED_ERR_StoreCfgFailed");

    public final static IED_RESULT_ID IED_ERR_InvalidSeat = new IED_RESULT_ID(10015,"IED_ERR_InvalidSeat");

    public final static IED_RESULT_ID IED_ERR_NoSeat = new IED_RESULT_ID(10016,"IED_ERR_NoSeat");

    public final static IED_RESULT_ID IED_ERR_InvalidTableKey = new IED_RESULT_ID(10017,"IED_ERR_InvalidTableKey");

    public final static IED_RESULT_ID IED_ERR_RefuseJoin_OffRate = new IED_RESULT_ID(10018,"IED_ERR_RefuseJoin_OffRate");

    public final static IED_RESULT_ID IED_ERR_RefuseJoin_NetSpeed = new IED_RESULT_ID(10019,"IED_ERR_RefuseJoin_NetSpeed");

    public final static IED_RESULT_ID IED_ERR_RefuseJoin_Point = new IED_RESULT_ID(10020,"IED_ERR_RefuseJoin_Point");

    public final static IED_RESULT_ID IED_ERR_RefuseJoin_PointGap = new IED_RESULT_ID(10021,"IED_ERR_RefuseJoin_PointGap");

    public final static IED_RESULT_ID IED_ERR_RefuseJoin_SameIP = new IED_RESULT_ID(10022,"IED_ERR_RefuseJoin_SameIP");

    public final static IED_RESULT_ID IED_ERR_StopJoin_OffRate = new IED_RESULT_ID(10023,"IED_ERR_StopJoin_OffRate");

    public final static IED_RESULT_ID IED_ERR_StopJoin_NetSpeed = new IED_RESULT_ID(10024,"IED_ERR_StopJoin_NetSpeed");

    public final static IED_RESULT_ID IED_ERR_StopJoin_Point = new IED_RESULT_ID(10025,"IED_ERR_StopJoin_Point");

    public final static IED_RESULT_ID IED_ERR_StopJoin_PointGap = new IED_RESULT_ID(10026,"IED_ERR_StopJoin_PointGap");

    public final static IED_RESULT_ID IED_ERR_StopJoin_SameIP = new IED_RESULT_ID(10027,"IED_ERR_StopJoin_SameIP");

    public final static IED_RESULT_ID IED_ERR_PlayRefused = new IED_RESULT_ID(10028,"IED_ERR_PlayRefused");

    public final static IED_RESULT_ID IED_ERR_InvalidAction = new IED_RESULT_ID(10029,"IED_ERR_InvalidAction");

    public final static IED_RESULT_ID IED_ERR_PermissionDeny = new IED_RESULT_ID(10030,"IED_ERR_PermissionDeny");

    public final static IED_RESULT_ID IED_ERR_RoomFull = new IED_RESULT_ID(10031,"IED_ERR_RoomFull");

    public final static IED_RESULT_ID IED_ERR_TableFull = new IED_RESULT_ID(10032,"IED_ERR_TableFull");

    public final static IED_RESULT_ID IED_ERR_PlayerNotOnLine = new IED_RESULT_ID(10033,"IED_ERR_PlayerNotOnLine");

    public final static IED_RESULT_ID IED_ERR_NoFreeTable = new IED_RESULT_ID(10034,"IED_ERR_NoFreeTable");

    public final static IED_RESULT_ID IED_ERR_TooManyOpenRoom = new IED_RESULT_ID(10035,"IED_ERR_TooManyOpenRoom");

    public final static IED_RESULT_ID IED_ERR_TooManyOpenGame = new IED_RESULT_ID(10036,"IED_ERR_TooManyOpenGame");

    public final static IED_RESULT_ID IED_ERR_RuleWords = new IED_RESULT_ID(10037,"IED_ERR_RuleWords");

    public final static IED_RESULT_ID IED_ERR_CodeFailed = new IED_RESULT_ID(10038,"IED_ERR_CodeFailed");

    public final static IED_RESULT_ID IED_ERR_LockFailed = new IED_RESULT_ID(10039,"IED_ERR_LockFailed");

    public final static IED_RESULT_ID IED_ERR_UnlockFailed = new IED_RESULT_ID(10040,"IED_ERR_UnlockFailed");

    public final static IED_RESULT_ID IED_ERR_ResouceLack = new IED_RESULT_ID(10041,"IED_ERR_ResouceLack");

    public final static IED_RESULT_ID IED_ERR_TimeOut = new IED_RESULT_ID(10042,"IED_ERR_TimeOut");

    public final static IED_RESULT_ID IED_ERR_System = new IED_RESULT_ID(10043,"IED_ERR_System");

    public final static IED_RESULT_ID IED_ERR_NotAdmin = new IED_RESULT_ID(10044,"IED_ERR_NotAdmin");

    public final static IED_RESULT_ID IED_ERR_InvalidSysMsg = new IED_RESULT_ID(10045,"IED_ERR_InvalidSysMsg");

    public final static IED_RESULT_ID IED_ERR_InvalidQQClientID = new IED_RESULT_ID(10046,"IED_ERR_InvalidQQClientID");

    public final static IED_RESULT_ID IED_ERR_GetFriendInfo = new IED_RESULT_ID(10047,"IED_ERR_GetFriendInfo");

    public final static IED_RESULT_ID IED_ERR_Uin = new IED_RESULT_ID(10048,"IED_ERR_Uin");

    public final static IED_RESULT_ID IED_ERR_InvalidDlg = new IED_RESULT_ID(10049,"IED_ERR_InvalidDlg");

    public final static IED_RESULT_ID IED_ERR_GetPlayerGameInfo = new IED_RESULT_ID(10050,"IED_ERR_GetPlayerGameInfo");

    public final static IED_RESULT_ID IED_ERR_CannotFindEmptyTable = new IED_RESULT_ID(10051,"IED_ERR_CannotFindEmptyTable");

    public final static IED_RESULT_ID IED_ERR_NotTableOwner = new IED_RESULT_ID(10052,"IED_ERR_NotTableOwner");

    public final static IED_RESULT_ID IED_ERR_CanNotCreateChatTable = new IED_RESULT_ID(10053,"IED_ERR_CanNotCreateChatTable");

    public final static IED_RESULT_ID IED_ERR_RepeateCreateChatTable = new IED_RESULT_ID(10054,"IED_ERR_RepeateCreateChatTable");

    public final static IED_RESULT_ID IED_ERR_CanNotConfigChatTable = new IED_RESULT_ID(10055,"IED_ERR_CanNotConfigChatTable");

    public final static IED_RESULT_ID IED_ERR_EnterNotInGameChatTable = new IED_RESULT_ID(10056,"IED_ERR_EnterNotInGameChatTable");

    public final static IED_RESULT_ID IED_ERR_TooManyUsersOnChatTable = new IED_RESULT_ID(10057,"IED_ERR_TooManyUsersOnChatTable");

    public final static IED_RESULT_ID IED_ERR_SetTooManyUsersOnTable = new IED_RESULT_ID(10058,"IED_ERR_SetTooManyUsersOnTable");

    public final static IED_RESULT_ID IED_ERR_SetSoFewUsersOnTable = new IED_RESULT_ID(10059,"IED_ERR_SetSoFewUsersOnTable");

    public final static IED_RESULT_ID IED_ERR_CanNotEnterChatTable = new IED_RESULT_ID(10060,"IED_ERR_CanNotEnterChatTable");

    public final static IED_RESULT_ID IED_ERR_CanNotCancelCreateChatTable = new IED_RESULT_ID(10061,"IED_ERR_CanNotCancelCreateChatTable");

    public final static IED_RESULT_ID IED_ERR_GetTableInfo = new IED_RESULT_ID(10062,"IED_ERR_GetTableInfo");

    public final static IED_RESULT_ID IED_ERR_NotInGame = new IED_RESULT_ID(10063,"IED_ERR_NotInGame");

    public final static IED_RESULT_ID IED_ERR_NoViewer = new IED_RESULT_ID(10064,"IED_ERR_NoViewer");

    public final static IED_RESULT_ID IED_ERR_Unknow = new IED_RESULT_ID(10065,"IED_ERR_Unknow");

    public final static IED_RESULT_ID IED_ERR_InvalidGameType = new IED_RESULT_ID(10066,"IED_ERR_InvalidGameType");

    public final static IED_RESULT_ID IED_ERR_InvalidRoomInfo = new IED_RESULT_ID(10067,"IED_ERR_InvalidRoomInfo");

    public final static IED_RESULT_ID IED_ERR_InBlackList = new IED_RESULT_ID(10068,"IED_ERR_InBlackList");

    public final static IED_RESULT_ID IED_ERR_GetHideUin = new IED_RESULT_ID(10069,"IED_ERR_GetHideUin");

    public final static IED_RESULT_ID IED_ERR_InvalidCCCodeVer = new IED_RESULT_ID(10070,"IED_ERR_InvalidCCCodeVer");

    public final static IED_RESULT_ID IED_ERR_InvalidHallStamp = new IED_RESULT_ID(10071,"IED_ERR_InvalidHallStamp");

    public final static IED_RESULT_ID IED_ERR_CheckHallTimeOut = new IED_RESULT_ID(10072,"IED_ERR_CheckHallTimeOut");

    /**
     * Skips 10073 and 10074, in step with the int constants, so the slot numbers keep advancing by
     * one while the codes jump by three.
     */
    public final static IED_RESULT_ID IED_ERR_RefuseJoin_InBlackList = new IED_RESULT_ID(10075,"IED_ERR_RefuseJoin_InBlackList");

    public final static IED_RESULT_ID IED_ERR_RefuseLogin_LimitedQQNo = new IED_RESULT_ID(10076,"IED_ERR_RefuseLogin_LimitedQQNo");

    public final static IED_RESULT_ID IED_ERR_AntiBot_Internal = new IED_RESULT_ID(10077,"IED_ERR_AntiBot_Internal");

    public final static IED_RESULT_ID IED_ERR_WaitingAssignSeatInDFRomm = new IED_RESULT_ID(10078,"IED_ERR_WaitingAssignSeatInDFRomm");

    public final static IED_RESULT_ID IED_ERR_AntiTheft = new IED_RESULT_ID(10080,"IED_ERR_AntiTheft");

    public final static IED_RESULT_ID IED_ERR_ChkDirtyTimeout = new IED_RESULT_ID(10081,"IED_ERR_ChkDirtyTimeout");

    public final static IED_RESULT_ID IED_ERR_InterTimeOut = new IED_RESULT_ID(10082,"IED_ERR_InterTimeOut");

    public final static IED_RESULT_ID IED_ERR_VC_Cancle = new IED_RESULT_ID(10083,"IED_ERR_VC_Cancle");

    public final static IED_RESULT_ID IED_ERR_VC_Fail = new IED_RESULT_ID(10084,"IED_ERR_VC_Fail");

    public final static IED_RESULT_ID IED_ERR_View_SelfTable_Fail = new IED_RESULT_ID(10085,"IED_ERR_View_SelfTable_Fail");

    public final static IED_RESULT_ID IED_ERR_User_In_Game = new IED_RESULT_ID(10090,"IED_ERR_User_In_Game");

    public final static IED_RESULT_ID IED_ERR_Recommend_JumpScene = new IED_RESULT_ID(10101,"IED_ERR_Recommend_JumpScene");

    public final static IED_RESULT_ID IED_ERR_Dumplicate_Lock_Fail = new IED_RESULT_ID(10102,"IED_ERR_Dumplicate_Lock_Fail");
    
    /**
     * Last object of the 101xx group; the next one built jumps to 10401 while its slot index still
     * advances by one.
     */
    public final static IED_RESULT_ID IED_ERR_Recommend_OutofBeginnerRoom = new IED_RESULT_ID(10103,"IED_ERR_Recommend_OutofBeginnerRoom");


    public final static IED_RESULT_ID IED_ERR_RoomEnterChk_NoPhoto = new IED_RESULT_ID(10401,"IED_ERR_RoomEnterChk_NoPhoto");

    public final static IED_RESULT_ID IED_ERR_RoomEnterChk_ShowQQGamePhoto = new IED_RESULT_ID(10402,"IED_ERR_RoomEnterChk_ShowQQGamePhoto");

    public final static IED_RESULT_ID IED_ERR_RoomEnterChk_ShowVideoCertificate = new IED_RESULT_ID(10403,"IED_ERR_RoomEnterChk_ShowVideoCertificate");
    
    public final static IED_RESULT_ID IED_ERR_RoomEnterChk_NoVideoCertificate = new IED_RESULT_ID(10404,"IED_ERR_RoomEnterChk_NoVideoCertificate");
    

    public final static IED_RESULT_ID IED_ERR_MassPlayer_AssignSeatTimeOut = new IED_RESULT_ID(10501,"IED_ERR_MassPlayer_AssignSeatTimeOut");

    public final static IED_RESULT_ID IED_ERR_MassPlayer_SitSeatFailed = new IED_RESULT_ID(10502,"IED_ERR_MassPlayer_SitSeatFailed");

    public final static IED_RESULT_ID IED_ERR_MassPlayer_DelFromWaitQueue = new IED_RESULT_ID(10503,"IED_ERR_MassPlayer_DelFromWaitQueue");

    /**
     * The last four objects fill slots 96 to 99, which brings the array exactly to its capacity of
     * 100.
     */
    public final static IED_RESULT_ID IED_ERR_ClearIntradayLimitOnly = new IED_RESULT_ID(11000,"IED_ERR_ClearIntradayLimitOnly");

    public final static IED_RESULT_ID IED_ERR_ExceedSystemUplimit = new IED_RESULT_ID(11001,"IED_ERR_ExceedSystemUplimit");

    public final static IED_RESULT_ID IED_ERR_ExceedPlayerUplimit = new IED_RESULT_ID(11002,"IED_ERR_ExceedPlayerUplimit");

    public final static IED_RESULT_ID IED_ERR_ExceedEcSyslimit = new IED_RESULT_ID(11100,"IED_ERR_ExceedEcSyslimit");


    /**
     * Returns the name given at construction, without the leading underscore of the int constants,
     * e.g. "IED_Succeed". convert(String) compares against exactly this text.
     */
    public String toString() {
      return __T;
    }
    /**
     * Returns the numeric code, e.g. 10000 for IED_Succeed. convert(int) compares against this,
     * and it equals the matching underscore int constant.
     */
    public int value() {
      return __value;
    }
    /**
     * A linear search that returns the first registered object whose value() equals the argument,
     * or null when the code is not listed. Callers must handle null for unknown codes such as
     * 10073, 0 or any negative number. Trace for 10001: slot 0 holds 9989, slot 1 holds 9991, slot
     * 2 holds 10000 and slot 3 holds 10001, so IED_ERR_InvalidDestFE is returned after four
     * comparisons.
     */
    public static IED_RESULT_ID convert(int value) {
      // The loop runs to the array's length rather than to __count. It therefore relies on every
      // slot being filled, which holds while exactly 100 objects are declared. An unmatched code
      // makes the loop visit all 100 entries before the null return.
      for (int i = 0; i < __values.length; i++) {
        if (__values[i].value() == value)
          return __values[i];
      }
      // Reached only when no registered object carries the requested code.
      return null;
    }
    /**
     * Matches the name exactly and case-sensitively. "IED_Succeed" finds the object, while
     * "_IED_Succeed" (the int constant's spelling) and "ied_succeed" both fall through to null. A
     * null argument also yields null rather than an exception, because each stored name's
     * equals(null) is false.
     */
    public static IED_RESULT_ID convert(String name) {
      for (int i = 0; i < __values.length; i++) {
        // Calls equals on the stored name, never on the argument, so the argument may be null
        // without throwing here.
        if (__values[i].toString().equals(name))
          return __values[i];
      }
      // Reached for any name that no object was built with, including the empty string.
      return null;
    }
    /**
     * Runs only from the static field initializers, during class initialization. The JVM performs
     * that initialization on one thread under the class's initialization lock, so the shared
     * counter cannot be advanced by two constructors at once.
     */
    private IED_RESULT_ID(int value, String name) {
      __T = name;
      __value = value;
      // The post-increment stores the object at the current count and then advances it, so the
      // n-th object built sits at index n minus one.
      __values[__count++] = this;
    }
    /**
     * Field initializers run before the constructor body, so this empty placeholder is always
     * overwritten by the name passed to the constructor before any caller can see the object.
     */
    private String __T = new String();
    /**
     * Assigned once in the constructor and never changed. value() and convert(int) read it.
     */
    private int __value;
  }
