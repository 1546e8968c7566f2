/*
 * Holds the protocol numbers shared by the Lord message classes. CS_ bytes are sub-ids that
 * request classes write as the first byte after the two length shorts. SC_ bytes are matched
 * against subid in LordSCMsg.parseLordGame, so each must stay final and distinct to remain a valid
 * case label; the CS_ bytes are not final and could not be used that way. MB_ID_ shorts go to the
 * Msg constructor of the fetch requests, and GAME_ID into their bodies.
 */
package com.tencent.qqgame.core.protocol.game.lord;

public class LordConst
{

	/**
	 * These exit sub-ids, 5 and 6, follow CS_ sub-ids 1 to 4 but, unlike them, are final.
	 */
	public static final byte CS_REQUEST_EXIT = 5;

	public static final byte CS_REQUEST_EXIT_ANSWER = 6;

	public static final short GET_TASK_DETAIL_INFO = 100;

	public static final short GET_USER_TASKGLORY_PROGRESS = 101;

	public static final short NOTIFY_USER_TASKFINISH = 102;

	public static final short MSG_ID_GET_SALE_ITEM = 940;

	public static final short MSG_ID_GET_USER_ITEM = 941;

	public static final short MSG_ID_BUY_ITEM = 942;

	public static final short MSG_ID_VERIFY_PICCODE = 943;

	public static final short MSG_ID_USE_ITEM = 944;

	public static final short MSG_ID_GET_USER_DOUDOU = 946;

	public static final short GetWapPayUrl = 949;
	/**
	 * 游戏ID
	 */
	public static final short GAME_ID = 0x45;
	/**
	 * 游戏保护协议 - 请求人物详细任务信息|请求人物成就信息
	 */
	public static final short MB_ID_FETCH_MISSION_STATUS = 0x1c88;
	/**
	 * Used by FetchAchievementCSMsg; FetchMissionStatusCSMsg uses the adjacent 0x1c88.
	 */
	public static final short MB_ID_FETCH_ACHIEVEMRNT = 0x1c87;

	/**
	 * 游戏保护协议 - 任务是否完成的消息（只有服务器返回）
	 */
	public static final short MB_ID_NOTIFY_MISSION_COMPLETE = 0x1c8e;

	/** 请求游戏基本信息 */
	public static byte CS_REQUEST_BASE_INFO = 0x01;

	/** 客户端发送倍数 */
	public static byte CS_ORDER = 0x02;

	/** 客户端出牌 */
	public static byte CS_GIVE_CARDS = 0x03;

	/** 观看界面 围观人决定是否观看 */
	public static byte CS_UPDATE_WATCH_OPTION = 0x04;

	/**
	 * 托管请求
	 */
	public static byte CS_REQUEST_TRUST = 80;

	/**
	 * 服务器对于CS协议的反馈
	 */
	/** 服务端游戏基本信息 */
	public static final byte SC_BASE_INFO = 0x31;

	/** 游戏开始 */
	public static final byte SC_PLAYER_START = 0x32;

	/** 发牌信息 */
	public static final byte SC_DEAL_CARD = 0x33;

	/** 叫地主 */
	public static final byte SC_ORDER = 0x34;

	/** 通知底牌 */
	public static final byte SC_SHOW_BENEATH = 0x35;

	/** 出牌 */
	public static final byte SC_GIVE_CARD = 0x36;

	/** 回放时旁观发牌的消息返回 */
	public static final byte SC_SHOW_MSG_DDZ = 0x38;

	/** 回放消息 */
	public static final byte SC_REPLAY_MSG = 0x39;

	/** 旁观者消息（只发送给旁观者，围观者） */
	public static final byte SC_WATCHER_MSG = 0x3A;

	/** 玩家被强制退出房间消息 */
	public static final byte SC_FORCE_QUIT = 0x3B;

	/** 玩家退出房间后设置 */
	public static final byte SC_EXIT_SERVER_SET = 0x3C;

	/** 结束新 */
	public static final byte SC_FINISH_ROUND_NEW = 0x3E;

	/** 新斗地主消息 */
	public static final byte SC_NEWDDZ_MSG = 0x40;

	/** 点按钮拿筹码 */
	public static final byte SC_BTN_GET_CHIP = 0x42;

	/** 服务端播放聊天 */
	public static final byte SC_SHOW_CHAT = 0x3D;

	/** 玩家托管消息 */
	public static final byte SC_PLAYER_TRUST = 81;

	/**
	 * 升级排行榜
	 */
	public static final byte SC_RANK_EX = 82;

	/**
	 * Return codes 2 to 6 are int, unlike the byte and short ids above.
	 */
	public static final int RET_NO_UPDATE_REQUIRED = 2;// 游戏版本已经是最新版本了

	public static final int RET_PLAT_ID_INVALID = 3;// PLATID无效

	public static final int RET_USER_TYPE_INVALID= 4;// USERTYPE无效

	public static final int RET_BRAND_ID_INVALID = 5;// BRANDID无效

	public static final int RET_TERM_ID_INVALID = 6;// TERMID无效

}
