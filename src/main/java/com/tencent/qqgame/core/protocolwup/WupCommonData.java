/*
 * Shared settings and mutable state for the packet protocol: the servant and function names that
 * WupMsgManager writes into each packet header and matches in replies, endpoint URLs, header
 * values, a request id counter and the current session id.
 */
package com.tencent.qqgame.core.protocolwup;

public class WupCommonData {
	public static final String servantName = "MicroBlogServer";
	public static final String loginFuncName = "login";
	public static final String postMsgFuncName = "postMsg";
	public static final String uploadPicFuncName = "uploadPic";
	public static final String verifyCodeFuncName = "verifyCode";

	public static final int version = 0;

	/**
	 * Both URLs read the same qqgame.server property, so setting it points both at one host.
	 */
	public static String FILEUPLOAD_URL = "http://" + System.getProperty("qqgame.server", "files.example:8080") + "/fileupload/api";
	public static String SEND_URL = "http://" + System.getProperty("qqgame.server", "send.example") + "/g/api";
	public static String QUA = "MQQGAME/2011BETA2"
			+ "&NA/NA&NA&NA&NA&NA&NA&NA&V3";
	public static String KEY = "YOUR_WUP_KEY_16B";
	public static String licence = "123";

	public static int requestId = 0;

	/**
	 * Pre-increments, so the first id handed out is 1 and each call gets the next one.
	 */
	public static int getNextRequestId() {
		return ++requestId;
	}

	public static String weiboSid = null;

	/**
	 * True only for a non-null, non-empty sid.
	 */
	public static boolean ifHasValidSid() {
		boolean result = false;

		if (weiboSid != null && weiboSid.length() > 0) {
			result = true;
		}

		return result;
	}

}
