/*
 * Collects integer result codes as public static final constants. The RESULT values sit mostly in
 * 0 to 255, the oidb codes below 100, the SSO token codes are negative, and the plain return codes
 * start at 1000 or 2000. Nothing here maps a code to behavior; callers compare raw ints against
 * these names.
 */
package com.tencent.msf;

public class MSFConst {
	public static final int RESULT_Succ = 0;// 成功
	public static final int RESULT_Succ_Half = 10;
	public static final int RESULT_Code = 101;// 验证码错误
	public static final int RESULT_Sms = 102;// 需要短信确认
	public static final int RESULT_Safe = 103;
	public static final int RESULT_Update = 104;
	public static final int RESULT_Forbid = 105;// 非法登录

	/**
	 * uin黑名单
	 */
	public static final int RESULT_Oidb_UinBlack = 33;
	public static final int RESULT_Oidb_ServerNoPermissions = 96; // 没有权限
	public static final int RESULT_Oidb_IPLimit = 20; // 请求IP超出限制
	public static final int RESULT_Fail = 201;// 失败
	public static final int RESULT_FreqLimit = 202;// 频率受限
	public static final int RESULT_PasswdErr = 203;// 密码错误
	public static final int RESULT_OidbErr = 204;// oidb错误
	public static final int RESULT_UinErr = 205;// uin错误
	public static final int RESULT_SidErr = 206;// sid错误
	public static final int RESULT_ArgsErr = 207;// 参数错误
	public static final int RESULT_PrivilegeErr = 208;// 权限受限
	public static final int RESULT_KeyErr = 210;// key错误
	public static final int RESULT_Statistic = 253;
	public static final int RESULT_Maintenance = 254;// 后台维护
	public static final int RESULT_SysErr = 255;// 系统错误

	/**
	 * The oidb codes 19, 20, 21, 32, 33, 37, 40, 41 and 96 overlap no other constant in this class
	 * except the UinBlack pair at 33.
	 */
	public static final int RESULT_Oidb_PasswdErr = 19; // 密码错误
	public static final int RESULT_Oidb_PasswdErr_IPLimit = 21;// 登录IP超出限制
	public static final int RESULT_Oidb_UinFreeze = 32; // uin帐号被冻结
	public static final int RESULT_Oidb_UinBlock = 40; // uin帐号被封禁
	public static final int RESULT_Oidb_SeviceTimeout = 41; // 服务超时
	public static final int RESULT_Oidb_DnaFocus = 37;

	public static final int RESULT_NoRegWb = 221; // 未注册
	public static final int RESULT_NoRelUin = 222;
	public static final int RESULT_NameInvalid = 223; // 名称非法
	public static final int RESULT_NameNotExist = 224; // 名称不存在

	/**
	 * The SSO codes run from -10000 to -10009 plus -302; being negative, they never equal any
	 * positive code in this class.
	 */
	public final static int ESSOA2Outdate = -10001;// token过时
	public final static int ESSOVerify = -10000;
	public final static int ESSOA2Illegal = -10006;// token非法
	public final static int ESSOA2NotFound = -10004;// 未找到token
	public final static int ESSOA2NotPacked = -10005;
	public final static int ESSOA2VerifiedFailed = -10003;// token验证失败
	public final static int ESSOConnFull = -302; // 连接数已达上限
	public final static int ESSOVerifyTimeOut = -10007;// 校验超时
	public final static int ESSOBidError = -10009;// bid错误

	/**
	 * 229 falls between RESULT_NameNotExist (224) and RESULT_Statistic (253) and matches no other
	 * constant here.
	 */
	public final static int A2OverTime = 229;
	public final static int UinBlack = 33;
	
	//返回码
	public final static int CODE_OK = 1000;
	/**
	 * CODE_OK 1000, CODE_FAIL 1001 and CODE_TIMEOUT 1002 are consecutive, while
	 * CODE_INVALIDREQUEST skips ahead to 1007.
	 */
	public final static int CODE_FAIL = 1001;
	public final static int CODE_TIMEOUT = 1002;
	public final static int CODE_INVALIDREQUEST = 1007;

	/**
	 * An int code, not the java.net exception type that shares its simple name.
	 */
	public final static int SocketException = 1009;
	/**
	 * 2001 and 2009 form a band of their own, separate from the 1000-range codes.
	 */
	public final static int NoLoginError = 2001;
	public final static int CODE_USER_GRAYFAIL = 2009;
}
