/*
 * Holds the chess command ids. The CID_ values go into the client message headers through the Send
 * classes. The SID_ values are the cases XqSCMsg.parseXqGame switches on to pick a decoder for a
 * server message.
 */
package com.tencent.qqgame.core.protocol.game.xq;

/**
 * All ids are bytes, so the hex ids are 35 for CID_TIMERSET and 112 for CID_CONFIRM_TIME.
 * SID_GAME_OVER, SID_GAME_BOARD and SID_GAME_USER_READY have no case of their own in parseXqGame,
 * so they reach its default branch, which returns the generic message.
 */
public class XqConst {
	/******** client command *********/
	/**象棋的GAMEID*/
	public static final short GAME_ID = 27;
	
	/** 请求下子 */
	public static final byte CID_REQ_MOVE = 17;

	/** 请求和棋 */
	public static final byte CID_REQ_SETPEACE = 19;
	
	/** 请求悔棋 */
	public static final byte CID_REQ_REGRET = 23;
	
	/** 请求投降 */
	public static final byte CID_REQ_GIVE_UP = 18;

	/** 回应和棋 */
	public static final byte CID_ANSWER_PEACE = 20;
	
	/** 回应悔棋 */
	public static final byte CID_ANSWER_REGRET = 24;

	/** 定时器设置*/
	public static final byte CID_TIMERSET = 0x23;
	
	/** 确认设置的游戏时间*/
	public static final byte CID_CONFIRM_TIME = 0x70;
	
	/******** server command *********/
	/** 游戏中移动棋子结果*/
	public static final byte SID_MOVE_RESULT = 49;

	/** 拒绝求和*/
	public static final byte SID_DENY_PEACE = 52;
	
	/** 请求和棋 */
	public static final byte SID_REQ_SETPEACE = 53;
	
	/** 请求悔棋*/
	public static final byte SID_REQ_REGRET = 54;
	
	/** 解散游戏*/
	public static final byte SID_DISMISS_GAME = 67;
	
	/** 游戏内拖回开始游戏的信息*/
	public static final byte SID_GAME_CONTEXT = 68;
	
	/** 游戏开始*/
	public static final byte SID_GAME_BEGIN = 63;
	
	/** 游戏结束*/
	public static final byte SID_GAME_END = 65;
	
	/** 强制退出*/
	public static final byte SID_FORCE_QUIT = 74;
	
	/** 观众*/
	public static final byte SID_GAME_OVER = 64;
	
	/** 显示消息*/
	public static final byte SID_SHOW_MSG = 75;
	
	/**游戏内的走棋*/
	public static final byte SID_GAME_BOARD = 72;
	
	/**游戏前完成的时间设置*/
	public static final byte SID_GET_READY_BY_TIME = 102;
	
	/**设置时间，由对方传过来*/
	public static final byte SID_SET_TIME = 101;
	
	/**设置时间，用于更新*/
	public static final byte SID_UPDATE_TIME = 114;
	
	/** 用户准备*/
	public static final byte SID_GAME_USER_READY = 71;
	
	/** 确认设置时间*/
	public static final byte SID_CONFIRM_TIME = 113;
	
	/** 定时器设置回应消息*/
	public static final byte SID_TIMERSET = 40;
	
	/** 收到悔棋同意*/
	public static final byte SID_REGRET_STEP = 81;
	
	
}
