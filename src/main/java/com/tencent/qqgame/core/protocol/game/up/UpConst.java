/*
 * Holds the game id and the one-byte command codes for this game. UpSCMsg switches on the notify
 * codes to choose a decoder. The outgoing message classes put the request codes after their length
 * field, for example CMD_REQUEST_SET_BENEATH in SetBeneathCSMsg and CMD_REQUEST_UPDATEVIEWOPITION
 * in UpdateWatchCSMsg. Codes used as cases in the same switch must stay distinct, or that switch
 * will not compile.
 */
package com.tencent.qqgame.core.protocol.game.up;

public class UpConst
{ 	
	public static final short GAME_ID = 48;
	
	/************************************** 接 收CMD  **********************************/	
	/*通知用户升级相关基础信息*/
	public static final byte CMD_NOTIFY_BASE_INFO = 0X0B;
	/*通知用户回放消息*/
	public static final byte CMD_NOTIFY_REPLAY_INFO = 0X0C;
	/*通知围观者信息*/
	public static final byte CMD_NOTIFY_WATCHER_INFO = 0X0D;
	/*服务器现在用户已ready 广播*/
	public static final byte CMD_NOTIFY_USER_READY = 0X0E;
	/*通知玩家可开始继续一局*/
	public static final byte CMD_NOTIFY_OK_FOR_READY = 0X3B;
	/*通知玩家抢升级剩余牌*/
	public static final byte CMD_NOTIFY_FIRSTSENDCARDS = 0X12;
	/*通知当前玩家盖底*/
	public static final byte CMD_NOTIFY_SHOW_BENEATH = 0X1D;
	/*退出游戏请求接收*/
	public static final byte CMD_NOTIFY_EXIT = 0X2D;
	/*服务器回应用户是否确认退出*/
	public static final byte CMD_NOTIFY_EXIT_ANSWER = 0X2F;
	/**
	 * UpSCMsg returns this command with only its header decoded.
	 */
	public static final byte CMD_NOTIFY_SHOW_LASTROUND = 0X29;
	/*服务器下发当前本局当前出牌*/
	public static final byte CMD_NOTIFY_SHOW_CURROUND = 0X2A;
	/*强退消息*/
	public static final byte CMD_NOTIFY_FORCEQUIT = 0X1B;
	/**
	 * UpSCMsg decodes this command with GiveCardsSCMsg.
	 */
	public static final byte CMD_NOTIFY_GIVE_CARDS = 0X22;
	/*钱的流动信息*/
	public static final byte CMD_NOTIFY_MONEY_SCORE = 0X23;
	/*新一轮开始*/
	public static final byte CMD_NOTIFY_NEW_ROUND = 0X24;
	/*通知新的叫主信息*/
	public static final byte CMD_NOTIFY_ORDER = 0X28;
	/*游戏开始前的房间设置限制*/
	public static final byte CMD_NOTIFY_SETTING_LIMITE = 0X27;
	/*通知真人用户是否掉线*/
	public static final byte CMD_NOTIFY_ESCAPLE = 0X33;	
	/*通知更新围观意愿*/
	public static final byte CMD_REQUEST_UPDATEVIEWOPITION = 0X31;
	/*通知自动开始游戏*/
	public static final byte CMD_NOTIFY_AUTOSTARTGAME = 0X32;
	/*通知服务器端结束游戏*/
	public static final byte CMD_NOTIFY_SERVER_GAME_END = 0X34;
	
	/************************************** 发 送CMD  **********************************/	
	public static final byte CMD_REQUEST_BASE_INFO = 0X0A;
	public static final byte CMD_REQUEST_GIVE_CARDS = 0X21;
	public static final byte CMD_REQUEST_TRUST_ON_GIVE_CARDS = 0X20;
	public static final byte CMD_REQUEST_ORDER = 0X25;
	/**
	 * This outgoing request pairs with CMD_NOTIFY_SET_BENEATH_CONFIRM, whose reply UpSCMsg decodes
	 * with SetBeneathConfirmSCMsg.
	 */
	public static final byte CMD_REQUEST_SET_BENEATH = 0X1E;
	//盖底牌
	public static final byte CMD_NOTIFY_SET_BENEATH_CONFIRM = 0X1F;
	public static final byte CMD_REQUEST_DEAL_FINISH = 0X1C;
	//发牌结束
	public static final byte CMD_REQUEST_LIANJU_READY = 0X3C;
	//无界开始
}
