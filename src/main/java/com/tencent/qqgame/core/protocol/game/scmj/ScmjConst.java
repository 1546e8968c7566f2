/*
 * Holds the command codes for the scmj game protocol: CMD_REQUEST codes go out in the request
 * classes, and some CMD_NOTIFY codes select a parser in ScmjSCMsg.parseScmjGame.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

public class ScmjConst
{	
	/**
	 * GAME_ID is a short, while every other constant here is a byte.
	 */
	public static final short GAME_ID						= 181;

	/**
	 * Each request code here is even, and where a notify code shares its name it is the next odd
	 * value, e.g. CMD_REQUEST_GIVE 0x12 and CMD_NOTIFY_GIVE 0x13.
	 */
	public static final byte CMD_REQUEST_BASE_INFO			= 0x10;
	public static final byte CMD_REQUEST_GIVE				= 0x12;
	public static final byte CMD_REQUEST_BLOCK				= 0x1A;
	public static final byte CMD_REQUEST_CONFIG				= 0x18;
	public static final byte CMD_REQUEST_FLOWER				= 0x1C;
	public static final byte CMD_REQUEST_TING				= 0x1E;
	public static final byte CMD_REQUEST_LOCKMONEY			= 0x2E;
	public static final byte CMD_REQUEST_CHENGDU_XZ_CONTINUE= 0x64;

	/**
	 * All these values are below 0x80, so they keep their sign when ScmjSCMsg compares them
	 * against a short command id.
	 */
	public static final byte CMD_NOTIFY_NULL				= 0x06; //发送空包
	public static final byte CMD_NOTIFY_USER_READY			= 0x07; //所有玩家都准备好，可以发牌
	public static final byte CMD_NOTIFY_DEAL				= 0x09; //游戏开始，发牌
	public static final byte CMD_NOTIFY_BASE_INFO			= 0x11;	//基本信息，发送自己的手牌
	public static final byte CMD_NOTIFY_GIVE				= 0x13;	//出牌指示
	public static final byte CMD_NOTIFY_BLOCKABLE			= 0x17;	//操作指示
	public static final byte CMD_NOTIFY_DRAW				= 0x15;	//抓牌
	public static final byte CMD_NOTIFY_CONFIG				= 0x19; //系统设置
	public static final byte CMD_NOTIFY_BLOCK				= 0x1B;	//广播操作
	public static final byte CMD_NOTIFY_FLOWER				= 0x1D;	//广播补花
	public static final byte CMD_NOTIFY_TING				= 0x1F;	//广播叫听
	public static final byte CMD_NOTIFY_FINISH				= 0x23;	//广播结算
	public static final byte CMD_NOTIFY_LOCKMONEY			= 0x2F;	//锁定分数
	public static final byte CMD_NOTIFY_MINPLAYERCHIP		= 0x33;
	public static final byte CMD_NOTIFY_CHENGDU_GANG		= 0x60;	//广播杠
	public static final byte CMD_NOTIFY_CHENGDU_XUEZHAN_HU	= 0x61; //广播胡牌
	public static final byte CMD_NOTIFY_CHENGDU_FINISH		= 0x62; //广播结束信息
	public static final byte CMD_NOTIFY_CHENGDU_FINISH_HUAZHU=0x63; //广播花猪信息
	/**
	 * CMD_NOTIFY_VIEWERINFO is handed to GetReplaySCMsg in ScmjSCMsg.
	 */
	public static final byte CMD_NOTIFY_VIEWERINFO			= 0x27; //观战类型
	public static final byte NULL_READY_ERROR 				= 1;	//跑掉
	public static final byte MAX_WAIT_TIME 					= 20;   //最大等待时间，可以主动逃跑，等同超时MAX_WAIT_TIME次
}
