package com.tencent.qqgame.core.protocol.game.happyLord;

/**
 * <p>
 * Title: HappyLordConst
 * </p>
 * <p>
 * Description: 该类为HappyLord命令常量定义,常量值即对应的协议号
 * </p>
 */
public class HappyLordConst{

	/**
	 * These values are wire numbers matched in HappyLordSCMsg; renumbering any constant breaks
	 * dispatch.
	 */
	public static final short GAME_ID = 0x00ad;
	public static final short GAME_ID2 = 0x00b7;

	/**取场景信息请求*/
	public static final short CMD_REQUEST_BASEINFO = 0x0001;  //request BaseInfo 
	/**选择抢地主回应*/
	public static final short CMD_REQUEST_ORDER = 0x0002;   //request Order
	/**出牌请求*/
	public static final short CMD_REQUEST_GIVE = 0x0003;   //request give


	/**收到取场景信息的回应*/
	public static final short CMD_NOTIFY_BASEINFO = 0x0031;  // notify BaseInfo
	/**知道有谁已经准备好了*/
	public static final short CMD_NOTIFY_PLAYER_START = 0x0032; //notify player start
	/**自已手里发的牌*/
	public static final short CMD_NOTIFY_DEALCARD = 0x0033;  //notify deal myself card on the beginning
	/**要你抢地主*/
	public static final short CMD_NOTIFY_ORDER = 0x0034;   //notify Order
	/**接受地主开牌*/
	public static final short CMD_NOTIFY_SHOWBENEATH = 0x0035;   //接受回应
	/**出牌通知*/
	public static final short CMD_NOTIFY_GIVE = 0x0036;   //NOTIFY ME give some  

	public static final short CMD_NOTIFY_FINISH = 0x0037;   //finish notify me 
	public static final short CMD_SHOW_MSG = 0x0038;    //显示游戏消息
	public static final short CMD_NOTIFY_REPLAY = 0x0039;
	
	public static final short CMD_NOTIFY_FORCE_QUIT = 0x003b;
	public static final short CMD_NOTIFY_MISSION = 0x004a; 
	public static final short CMD_NOTIFY_TRUST = 0x005e;
	public static final short CMD_REQUEST_TRUST = 0x005d;	
	
	public static final short CMD_NOTIFY_GIFTTIPMSG = 0x007b; 
	public static final short CMD_NOTIFY_GIFTMSG = 0x007a; 
	
	public static final short CMD_NOTIFY_DOUBLE = 0x005a; //要求加倍
	/**
	 * Request ids are also written as the first body byte of their messages: 0x01 BaseInfoCSMsg,
	 * 0x02 OrderCSMsg, 0x03 OutCardsCSMsg, 0x7E DoubleCSMsg.
	 */
	public static final short CMD_REQUEST_DOUBLE = 0x007e;//要求加倍 --> 服务器
	public static final short CMD_NOTIFY_STARTDOUBLE = 0x007f;//开始加倍
	
	/**
	 * Several notify ids (0x005a, 0x005b, 0x005e, 0x007a to 0x007f) lie outside the 0x0031 to
	 * 0x003b block but go through the same dispatcher.
	 */
	public static final short CMD_NOTIFY_STARTGIVE = 0x005b; //开始出牌
	 
	public static final short CMD_REQUEST_STARTGAME = 0x0008;//开始游戏请求
	public static final short CMD_NOTIFY_STARTGAME = 0x000b;//开始游戏回应

	public static final short CMD_REQUEST_SHARECARD = 0x0009;//分享牌请求
	public static final short CMD_NOTIFY_SHARECARD = 0x000a;	//分享牌回应
			
	//斗豆消息
	public static final short MSG_ID_GET_SALE_ITEM = 940;	//获取物品列表
	public static final short MSG_ID_GET_USER_ITEM = 941;	//获取用户道具	
	public static final short MSG_ID_BUY_ITEM = 942;	//购买物品
	public static final short MSG_ID_VERIFY_PICCODE = 943;	//校验图片验证码	
	public static final short MSG_ID_USE_ITEM = 944;	//使用道具	
	public static final short MSG_ID_GET_USER_DOUDOU = 946;	//获取用户斗豆	
	public static final short MSG_ID_NOTIFY_USE_ITEM = 947;	//使用道具游戏内通知	
	public static final short GetWapPayUrl = 949;
	
}
