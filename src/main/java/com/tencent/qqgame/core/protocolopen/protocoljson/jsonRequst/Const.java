/*
 * Endpoint URLs for the open API requests, all plain http on one host; each request URL class
 * takes one of these as its base URL.
 */
package com.tencent.qqgame.core.protocolopen.protocoljson.jsonRequst;

public class Const {
	/**
	 * Read once when the class loads, so setting the qqgame.server property later changes none of
	 * the URLs below.
	 */
	public static final String HOST = System.getProperty("qqgame.server", "openapi.3g.qq.com");

	public static final String URL_GETUSERID = "http://" + HOST + "/oauth/connect";
	
	public static final String URL_GETSELFINFO = "http://" + HOST + "/people/@me/@self";
	
	public static final String URL_GETFRENDSINFO = "http://" + HOST + "/people/@me/@friends";
	
	public static final String URL_GETBALANCE = "http://" + HOST + "/payment/balance";

	public static final String URL_GETPAYPAGE = "http://" + HOST + "/payment/payproxy";
	
	public static final String URL_GETINVITEPAGE = "http://" + HOST + "/invitation/@me/@self/@app";
	
	public static final String URL_GETMESSAGEINFO = "http://" + HOST + "/messages/@me/@self";
	

}
