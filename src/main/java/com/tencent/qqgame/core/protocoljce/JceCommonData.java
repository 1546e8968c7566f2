/*
 * Holds static protocol state for the whole process: device and network descriptors, version
 * numbers, the active game id and the player id. JceGameSCMsg compares gameid with the game id
 * constants here to pick a parser, so gameid must be set before game pushes are read. The player
 * id is stored as a signed int and can be read back either signed or as an unsigned long.
 */
package com.tencent.qqgame.core.protocoljce;

public class JceCommonData {
	public static int iVersion;
	public static int iSequence;
	public static short ProtocolVer;

	/**
	 * 渠道
	 */
	public static String Channel = "";

	/**
	 * 设备ID
	 */
	public static String UUID = "0";
	/**
	 * 设备类型UA，手机型号，例如NOKIA xpressmusic 5800
	 */
	public static String UA_deviceName = "";
	/**
	 * SDK版本
	 */
	public static String SDK_Version = "";
	/**
	 * 屏幕尺寸，例如300-300
	 */
	public static String screenSize = "";
	/**
	 * 手机类型ID
	 */
	public static int iMobileTypeID = 18003;
	/**
	 * 用户类型标识
	 */
	public static byte userTypeID = -120;

	/**
	 * 网络类型
	 */
	public static int APNType = 0;

	/**
	 * APN名称
	 */
	public static String APNName = "";

	/**
	 * 接入点 例如：cmwap
	 */
	public static String NetworkName = "";

	public static int pkFlag;
	/**
	 * 分配的IMEI
	 */
	public static String DeviceID = "";
	/**
	 * 游戏ID
	 */
	public static int gameid;
	/**
	 * 平台标识
	 */
	public static byte Platform;
	/**
	 * Private, so it is written only through setPlayerID, which keeps only the low 32 bits.
	 */
	private static int iPlayerID = 0;
	/**
	 * 大厅协议版本
	 */
	public static int hallVersion;

	/**
	 * 大厅http交互信息id转换。 数据发送后将编号+500， 收到后-500，得到原编号
	 */
	public static final int HTTP_MSG_ID_CHANGE_VALUE = 500;

	/**
	 * pong 游戏id
	 */
	public static final short PONG_GAME_ID = 1002;
	/**
	 * 方块 游戏id
	 */
	public static final short TETRIS_GAME_ID = 1003;

	/**
	 * WPG 游戏id
	 */
	public static final short WPG_GAME_ID = 1013;
	public static int entendFlag = 2;
	public static int zoneType = 0;

	/**
	 * 通过接收的消息id 计算出对应的实际消息id
	 * 
	 * @param reciveMsgID
	 *            接收的消息id
	 */
	public static int getHallMsgReal_ID_Resp(int reciveMsgID) {
		// Takes off the 500 offset and then narrows to short: 1503 gives 1003, while 40000 gives
		// 39500, which as a short wraps to -26036.
		return (short) (reciveMsgID - HTTP_MSG_ID_CHANGE_VALUE);
	}

	/**
	 * 返回玩家ID长整形（无符号）
	 */
	public static long getPlayerIDLong() {
		// The mask reads the stored bits as unsigned, so a stored -1 comes back as 4294967295.
		return ((long) iPlayerID) & 0x00000000FFFFFFFFL;
	}

	/**
	 * 返回玩家ID整形
	 */
	public static int getPlayerID() {
		return iPlayerID;
	}

	/**
	 * 客户端设置iPlayerID int
	 * 
	 * @param id
	 */
	public static void setPlayerID(long id) {
		// The cast keeps the low 32 bits, so 4294967295 is stored as -1 and getPlayerIDLong
		// returns 4294967295 again; larger values lose their high bits.
		iPlayerID = (int) id;
	}

}
