/*
 * Holds this protocol's numeric constants: short message codes for client requests and server
 * responses, fixed item IDs, and an ID range for equipment. Each response code equals its request
 * code plus 0x100, so adding or removing that offset pairs a reply with its request. For example,
 * request 0x4 pairs with 0x104 and 0xe pairs with 0x10e.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

/**
 * 常量表
 * @className MiniGameProtoParabolaGame.Const
 */
public class Const
{
	
	/**
	 * Request codes run without gaps from 0x1 to 0xf. A new pair takes the next free low value
	 * here and the matching 0x100-offset value among the responses below.
	 */
	public final static short	CS_PLAYER_INFO_REQ			= 0x1;
	public final static short	CS_START_PET_TRAINING		= 0x2;
	public final static short	CS_END_PET_TRAINING			= 0x3;
	public final static short	CS_GAME_CONFIG_REQ			= 0x4;
	public final static short	CS_PVE_CHALLENGE_REQ		= 0x5;
	public final static short	CS_PVE_GAME_OVER_REQ		= 0x6;
	public final static short	CS_PET_INFO_QUERY_REQ		= 0x7;
	public final static short	CS_SALE_ITEM_LIST_REQ		= 0x8;
	public final static short	CS_ITEM_MODIFY_MESSAGE		= 0x9;
	public final static short	CS_ITEM_BUY_USE_GOLD		= 0xa;
	public final static short	CS_TRAINING_STATE_QUERY		= 0xb;
	public final static short	CS_USER_ITEM_QUERY			= 0xc;
	public final static short	CS_CRYSTAL_QUERY            = 0xd;
	public final static short	CS_EQUIP_ENHANCE_REQ        = 0xe;
	public final static short	CS_EQUIP_SEPERATE_REQ       = 0xf;
	

	/**
	 * Responses occupy 0x101 to 0x10f, and each one keeps the same low byte as its request.
	 */
	public final static short	SC_PLAYER_INFO_RSP			= 0x101;
	public final static short	SC_START_PET_TRAINING_RSP	= 0x102;
	public final static short	SC_END_PET_TRAINING_RSP		= 0x103;
	public final static short	SC_GAME_CONFIG_RSP			= 0x104;			// 游戏公用数据
	public final static short	SC_PVE_CHALLENGE_RSP		= 0x105;
	public final static short	SC_PVE_GAME_OVER_RSP		= 0x106;
	public final static short	SC_PET_INFO_QUERY_RSP		= 0x107;
	public final static short	SC_SALE_ITEM_LIST_RSP		= 0x108;
	public final static short	SC_ITEM_MODIFY_RSP			= 0x109;
	public final static short	SC_ITEM_BUY_RSP				= 0x10a;
	public final static short	SC_TRAINING_STATE_RSP		= 0x10b;
	public final static short	SC_USER_ITEM_QUERY_RSP		= 0x10c;
	public final static short	SC_CRYSTAL_QUERY_RSP        = 0x10d;
	public final static short	SC_EQUIP_ENHANCE_RSP        = 0x10e;
	public final static short	SC_EQUIP_SEPERATE_RSP       = 0x10f;
	
	
	final public static int SINGLE_CHALLENGE_1ST_PVE = 0;
	
	final public static int TRAINING_STONE_ITEM_ID = 1013101;		// 训练石itemID
	final public static int CHALLENGE_CARD_ITEM_ID = 1013102;		// 挑战卡itemID
	final public static int SHELL_ITEM_ID          = 1013103;		// 贝壳itemID
	
	/**
	 * Equipment item IDs lie between MIN_EQUIP_ITEM_ID and MAX_EQUIP_ITEM_ID, below the
	 * enhancement IDs that start at 1013600.
	 */
	public final static int MAX_EQUIP_ITEM_ID                = 1013599;       // 最大装备ID
	public final static int MIN_EQUIP_ITEM_ID                = 1013300;       // 最小装备ID
	public final static int ENHANCE_ACCESSARY_ID             = 1013600;       // 装备强化辅助材料ID
	/**
	 * The base equals the level 1 ID, so a level n card ID is the base plus n minus 1. For level 3
	 * that gives 1013601 + 2 = 1013603.
	 */
	public final static int ENHANCE_METERIAL_ID_BASE         = 1013601;       // 强化材料ID基址
	public final static int ENHANCE_METERIAL_LEVEL_1_ID      = 1013601;       // 一级强化卡ID
	public final static int ENHANCE_METERIAL_LEVEL_2_ID      = 1013602;       // 二级强化卡ID
	public final static int ENHANCE_METERIAL_LEVEL_3_ID      = 1013603;       // 三级强化卡ID
	
}
