/*
 * Holds static settings that describe the client, device and network. HallMsg.write reads many of
 * them into the header of every hall packet, so they must be set before a message is serialized.
 * Because they are plain static fields, a change affects every packet built afterwards.
 */
package com.tencent.qqgame.core.protocol;

/**
 * 发送TCP包里的公共属性。<br>
 */
public class CommonData {
	public static int MProxyType = 0;

	/** 渠道标注 */
	public static String Channel = "211310012";

	/** 平台值 */
	public static byte Platform = (byte) 0x41;

	/** 接入网络 */
	public static String NetworkName = "MOBILE";

	/** APN */
	public static String APNName = "cmnet";

	/** APN网络类型0：2G网络；1：3G网络；2：wifi */
	public static byte APNType = 0;

	/** SDK的版本号 */
	public static String SDK_Version;

	/** 用户UUID */
	public static String UUID = "0000000";

	/** 终端类型 */
	public static String UA_deviceName;

	/**客户端支持窗口宽高值，如：320_480*/
	public static String screenSize = "320_480";
	
	/** 显示区域宽度 */
	public static int DisplayWidth = 0;

	/** 显示区域高度 */
	public static int DisplayHeight = 0;

	/** 唯一标示uuid */
	public static String strDeviceID = "";

	/** 用户所持终端型号id */
	public static int iMobileTypeID = 18003;

	/** 用户所有者类型id */
	public static byte userTypeID = -120;

	public static int flag;
	/**
	 * Although this is a short, HallMsg.write sends it as a four-byte int, so values from -32768
	 * to 32767 go out sign-extended.
	 */
	public static short gameid = 0;
	public static int hallVersion = 0;
	
	public static byte iFlag; //玩家当前状态
	
	/** 普通登录 */
	public static final short LOGIN_NORMAL = 0;
	
	/**一键登录*/
	public static final short LOGIN_QUICKPLAY = 1;
	
	public static final short LOGIN_REPLAY = 2;
}
