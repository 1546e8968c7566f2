/*
 * Holds room result codes and a few numeric limits as public static final ints; the class has no
 * state or methods beyond them.
 */
package com.tencent.qqgame.core.protocoljce.room;

public class Const {
	/**
	 * Failure is -1 and success is 0, and every error code below is positive. No two constants
	 * share a value, so a new code must use a number not already listed; 17 and 18, for example,
	 * are unused here.
	 */
	public static final int RES_Fail = -1;
	public static final int RES_Succeed = 0;
	public static final int RES_Err_Invalid_Param = 1;
	public static final int RES_Err_InvaildPlatform = 2;
	public static final int RES_Err_InvalidUin = 3;
	public static final int RES_Err_RoomFull = 4;
	public static final int RES_Err_MoneyTooLow = 5;
	public static final int RES_Err_RoomID = 6;
	public static final int RES_Err_NoSeat = 7;
	public static final int RES_Err_InvalidSeat = 8;
	public static final int RES_Err_InvalidTableKey = 9;
	public static final int RES_Err_RefuseJoin = 10;
	public static final int RES_Err_InvalidAction = 11;
	public static final int RES_Err_TableFull = 12;
	public static final int RES_Err_FindNoTable = 13;
	public static final int RES_Err_NotFindUser = 14;
	public static final int RES_Err_NoKickPermission = 15;
	public static final int RES_Err_KickGameStarted = 16;
	public static final int RES_Err_Other = 19;
	public static final int RES_Err_NoStarLong = 20;
	public static final int RES_Err_TimeOut = 21;
	public static final int RES_Err_VerifyFail = 22;
	public static final int RES_Err_NullPoint = 23;
	public static final int RES_Err_Invalid_Conn = 24;
	public static final int RES_Err_SessionTimeOut = 100;
	public static final int RES_Err_Mutil_Login = 101;
	public static final int RES_Err_Refused = 102;
	public static final int RES_ERR_ForbidReplay = 108;

	/**
	 * From here on the codes are not in numeric order. Values such as 103, 106, 309 and 107 are
	 * interleaved, so check the full list for collisions before adding one.
	 */
	public static final int RES_Err_QuickPlay_SelectZone = 103;
	public static final int RES_Err_QuickPlay_GameStarted = 106;
	public static final int RES_Err_SitDownRoomNoExist = 309;
	public static final int RES_Err_SwitchTable_GameStarted = 107;

	public static final int RES_Err_LoginPwdErr = 307;
	public static final int RES_Err_LoginUinErr = 305;
	public static final int RES_Err_LoginSidErr = 306;
	public static final int RES_Err_LoginFail = 301;
	public static final int RES_Err_LoginFreqLimit = 302;
	public static final int RES_Err_LoginForbid = 205;
	public static final int RES_Err_LoginNeedCode = 201;
	public static final int RES_Err_QuickPlay_InvalidMode = 105;
	public static final int RES_VISITOR_FAIL = 30;
	public static final int RES_Err_ScoreRefused = 40;
	public static final int RES_Err_SitGameStarted = 41;
	public static final int RES_Err_SitDownAreaFull = 308;
	// sit down api error code
	public static final int RES_Err_SitDownGameProxyFull = 310;
	public static final int RES_Err_SitDownGameProxyNoExist = 311;
	public static final int RES_Err_HighScoreRefused = 42;
	public static final int RES_Err_UserInBlackList = 500;
	public static final int RES_Err_LoginGameIdNoExist = 404;

	/**
	 * Both bases lie above every result code listed here, the highest of which is 500, so they
	 * don't coincide with any of them.
	 */
	public static final int IED_RESULT_ID_MAINSVR_BASE = 10000;
	
	public static final int IED_RESULT_ID_QUICKSVR_BASE = 9900;

	/**
	 * Limit of 1024 for game data length. Only the constant is held here, and nothing in this
	 * class enforces it.
	 */
	public static final int MAX_GAMEDATA_LEN = 1024;
	
}
