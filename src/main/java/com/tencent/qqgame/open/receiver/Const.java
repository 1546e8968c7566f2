package com.tencent.qqgame.open.receiver;

/**
 * These are the actions and Bundle keys shared by the SDK and the hall. KEY_MSG_ID carries one of
 * the MSG_ID values, and that value decides which other keys go with it. Both sides must use
 * identical strings.
 */
public class Const {
	
	/**
	 * SDK广播接受限定
	 */
	public static final String ACTION_SDK_RECEIVER="com.tencent.qqgame.action.sdkreceiver";
	
	/**
	 * HALL广播发送限定
	 */
	public static final String ACTION_HALL_RECEIVER="com.tencent.qqgame.action.hallreceiver";

	/**
	 * 消息所带数据的key
	 */
	public static final String KEY_MSG_ID="MSG_ID";
	
	//1 getPalyUrl
	public static final int MSG_ID_GETPALYURL=1;
	/**
	 * The spellings inside these values are part of the exchanged text. Changing them breaks
	 * matching with the other side.
	 */
	public static final String KEY_MSG_GETPALYURL="GETPALYURL";
	public static final String KEY_GAME_ID="GAME_ID";
	public static final String KEY_OBJECT_ID="OBJECT_ID";
	
	//2 start game 获取accesstoken
	public static final int MSG_ID_START_GAME=2;

	
	//3 get friends 获取好友
	public static final int MSG_ID_GETBUDDYLIST=3;
	/**
	 * These are paging keys: the first index to fetch and the number of entries per page.
	 */
	public static final String KEY_REQ_FRENDSINFO_STARTINDEX="STARTINDEX";
	public static final String KEY_REQ_FRENDSINFO_COUNTPERPAGE="COUNTPERPAGE";
	public static final String KEY_FRIENDINFO_ID = "FRIENDINFO_ID";
	
	//4 getself info 获取自己的信息
	public static final int MSG_ID_GETSELFINFO=4;
	
	//5 get head img url
	public static final int MSG_ID_GETHEAD=5;
	public static final String KEY_HEAD_URL="HEAD_URL";
	public static final String KEY_USER_ID="USER_ID";
	
	
	//6 get to do msg counts
	public static final int MSG_ID_GETMESSAGECOUNT=6;
	
	//7 get to do msg list
	public static final int MSG_ID_GETMESSAGEPAGE=7;
	
	//9 get me friends infos
	public static final int MSG_ID_GETMEFRENDINFO=9;
	

	
	//10 get oauth header 获取验证头
	public static final int MSG_ID_GETOAUTHHEADER = 10 ;
	public static final String KEY_REQ_OAUTH_METHOD="OAUTH_METHOD";
	public static final String KEY_REQ_OAUTH_URL="OAUTH_URL";
	public static final String KEY_REQ_SOCKET_CPID="SOCKET_CPID";
	public static final String KEY_REQ_SOCKET_SEVID="SOCKET_SEVID";
	public static final String KEY_REQ_SOCKET_USERID="SOCKET_USERID";
	public static final String KEY_REQ_SOCKET_PKGFLAG="SOCKET_PKGFLAG";
	
	
	
	//11 get payment page
	public static final int MSG_ID_GETPAYPAGE = 11;
	public static final String KEY_REQ_PAYMENT_GOURL="PAYMENT_GOURL";

	//12 get balance gold
	public static final int MSG_ID_GETBALANCE = 12;
	
	//13 get user invite struct
	public static final int MSG_ID_GETUSERINVITE = 13;
	public static final String KEY_REQ_USERINVITE_CID="USERINVITE_CID";
	public static final String KEY_REQ_USERINVITE_USERID="USERINVITE_USERID";
	public static final String KEY_REQ_USERINVITE_GOURL="USERINVITE_GOURL";
	public static final String KEY_REQ_USERINVITE_IT="USERINVITE_IT";
	
	
	//14 get socket head
	public static final int MSG_ID_GETSOCKETHEAD = 14;
	public static final String KEY_CP_CPID = "CP_CPID";
	public static final String KEY_CP_SEVID = "CP_SEVID";

	//15 get servers list
	public static final int MSG_ID_GETSERVERLIST = 15;
	
	//16 get new token
	public static final int MSG_ID_GETNEWTOKEN = 16;
	/**
	 * These keys hand a replacement user id, token and token secret to the other side.
	 */
	public static final String KEY_NEWTOKEN_USERID="NEWTOKEN_USERID";
	public static final String KEY_NEWTOKEN_TOKEN="NEWTOKEN_TOKEN";
	public static final String KEY_NEWTOKEN_TOKENSECRET="NEWTOKEN_TOKENSECRET";
	
	//17 get feed back url
	public static final int MSG_ID_GETFEEDBACK = 17;
	public static final String KEY_FEEDBACK_URLID="FEEDBACK_URLID";
	
	//18 get hall version
	public static final int MSG_ID_GETHALLVERSION = 18;
	
	
	
	
	//结果标识参数关键字
	public static final String KEY_RESULT_ID = "RESULT_ID";
	
	//startgame request key
	public static final String KEY_STARTGAME_USERID="STARTGAME_USERID";
	public static final String KEY_STARTGAME_TOKEN="STARTGAME_TOKEN";
	public static final String KEY_STARTGAME_TOKENSECRET="STARTGAME_TOKENSECRET";
	
	//SDK VERSION
	
	public static final String KEY_SDK_VERSION = "SDK_VERSION";
	
	public static final String KEY_HALL_VERSION = "HALL_VERSION";
	
	
	//COMSUMER KEY and SECRET
	public static final String KEY_COMSUMER_KEY = "COMSUMER_KEY";
	/**
	 * The "COMSUMER" spelling is part of the key text and must match exactly on both sides.
	 */
	public static final String KEY_COMSUMER_SECRET = "COMSUMER_SECRET";
	
	
	
}
