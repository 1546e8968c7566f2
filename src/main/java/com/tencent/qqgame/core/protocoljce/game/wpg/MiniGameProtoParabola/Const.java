/*
 * Shared numbers for the parabola game protocol: player and pet counts, message IDs, NPC chair
 * IDs, background numbers, an invalid-position marker and ID ranges for magic items. The comments
 * group message IDs into a game phase (client messages 1 to 5, server messages 33 to 41 and 48 to
 * 49) and a config phase (65 to 68 with answers at 97 to 101).
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public class Const{
    //玩家数量
    public static final int MAX_PARABOLA_PLAY_OWEN_PET_NUM = 5;
    public static final int MAX_PARABOLA_PLAYER_NUM = 2;
    /**
     * With MAX_PARABOLA_PLAYER_NUM at 2 and two fighting pets per player, a game holds at most 2 ×
     * 2 = 4 fighting pets.
     */
    public static final int MAX_PARABOLA_FIGHT_PET_PER_PLAYER =2;

    //游戏阶段
    public static final short CS_PLAYER_TURN_END = 1;//玩家回合结束的消息ID
    public static final short SC_GAME_START = 33;//游戏开始代表的消息ID
    public static final short SC_GAME_ROUND_START = 34;//游戏回合开始的消息ID
    public static final short SC_PLAYER_TURN_START = 35;//玩家回合开始的消息ID
    public static final short SC_GAME_OVER = 36;//游戏结束代表的消息ID
    public static final short CS_GAME_OVER = 2 ;//客户端发出的游戏结束消息ID

    public static final short CS_ROOM_TYPE_REQ = 3 ;//房间类型请求的消息ID
    public static final short SC_ROOM_TYPE = 40;//房间类型的消息ID

    public static final short CS_PLAYER_ACTION = 4 ;//角色主动代表的消息ID
    public static final short SC_ACT_RESULT = 37;//行动结果，服务器主动通知

    public static final short SC_PET_TRAINING_RESULT = 38;//训练结果，服务器主动通知

    public static final short SC_RESULT_TRIGGER = 39;//因游戏中的各种事件，产生的游戏取得的物品，服务器主动通知

    /**
     * The request is 5 and the answer is 41, or 49 when synchronisation fails. CS_ROOM_TYPE_REQ 3
     * pairs with SC_ROOM_TYPE 40 in the same way.
     */
    public static final short CS_GAME_INFO_SYN_REQ = 5;//游戏信息同步请求
    public static final short SC_GAME_INFO_SYN = 41;//游戏信息同步
    public static final short SC_PLAYER_ACTION = 48;//玩家动作的消息ID
    public static final short SC_GAME_INFO_SYN_ERR = 49;//游戏信息同步出错


    //配置同步阶段
    public static final short CP_GAME_CONFIG_SYC = 65 ;//游戏配置同步

    public static final short CP_PET_MODIFY_REQ = 66 ;//宠物变化请求
    public static final short CP_ITEM_MODIFY_REQ = 67;
    public static final short CP_USER_DATA_QUERY = 68;//玩家数据查询

    /**
     * Each answer ID is its request ID plus 32. For example, CP_GAME_CONFIG_SYC 65 gives 97, 66
     * gives 98 and 67 gives 99.
     */
    public static final short PC_GAME_CONFIG_SYC_RSP = 97 ;//游戏配置同步的回应
    public static final short PC_PET_MODIFY_RSP= 98 ;//宠物变化的回应
    public static final short PC_ITEM_MODIFY_RSP= 99 ;//物品变化的回应
    public static final short PC_USER_INFO = 100 ;//玩家信息
    public static final short PC_ITEM_DATA_UPDATE = 101;//物品数据更新


    /**
     * NPC chair IDs run from NPC_CHAIR_ID_BASE 224 up to 255, which is 32 IDs. The four named NPCs
     * take 224 to 227.
     */
    public static final short MAX_NPC_CHAIR_ID = 255;           //最大可用的Npc椅子ID号
    public static final short NPC_CHAIR_ID_BASE = 224;    		//Npc椅子Id开始
    public static final short NPC_WOODS_1		= 224;
    public static final short NPC_WOODS_2		= 225;
    public static final short NPC_SNOW_1		= 226;
    public static final short NPC_DESERT_1		= 227;

    public static final int WOODS_BG  = 0;     //森林
    public static final int DESERT_BG = 1;     //沙漠
    public static final int SNOW_BG   = 2;     //雪地

    /**
     * 0xFFFF is 65535, the largest unsigned 16-bit value, used as the invalid-position marker.
     */
    public static final int  INVALID_POSITION = 0xFFFF;      //无效的地图位置

    //---------------------能量魔法ID--------------
    public static final int ENERGE_ID     = 1009001;
    /**
     * The for-sale range 1009002 to 1009020 covers 19 IDs and starts just above ENERGE_ID 1009001.
     */
    public static final int ENERGE_ID_FOR_SALE_MIN = 1009002;
    public static final int ENERGE_ID_FOR_SALE_MAX = 1009020;

    //---------------------普通炸弹魔法--------------
    public static final int MIN_BOMB_ID =  1009100;
    public static final int MAX_BOMB_ID =  1009299;

    /**
     * NORMAL_BOMB_ID equals MIN_BOMB_ID. The named bombs fill 1009100 to 1009110 of the 200-wide
     * bomb range.
     */
    public static final int NORMAL_BOMB_ID = 1009100;
    public static final int MIND_ID        = 1009101;
    public static final int AIR_ATTACK_ID  = 1009102;
    public static final int ICE_BOMB_ID    = 1009103;
    public static final int POISON_ID      = 1009104;
    public static final int FIRE_BOMB_ID   = 1009105;
    public static final int TRANSFER_BOMB_ID = 1009106;
    public static final int DOUBLE_BOMB_ID = 1009107;
    public static final int SCATTER_BOMB_ID =1009108;
    public static final int DRILL_BOMB_ID =1009109;
    public static final int HEAVY_BOMB_ID =1009110;

    //---------------------装备魔法--------------
    public static final int MIN_EQUIP_ID =  1009300;
    public static final int MAX_EQUIP_ID =  1009499;

    //---------------------特效魔法--------------
    public static final int MIN_EFF_ID =  1009500;
    public static final int MAX_EFF_ID =  1009699;
}
