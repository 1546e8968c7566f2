package com.tencent.qqgame.open;

import android.os.Bundle;

/**
 * 状态监听器
 */
public interface IStateListener{

	/**
	 * 通知各监听器状态改变
	 * @param what 改变状态标识
	 * @param extraInfo 附加信息
	 */
	public void notify(int what, int arg1, int arg2,Bundle extraInfo);
	
	/**
	 * 获取accesstoken成功
	 */
	public static final int WHAT_GET_ACCESS_TOKEN_SUC = 1;
	
	/**
	 * 获取accesstoken超时
	 */
	public static final int WHAT_GET_ACCESS_TOKEN_TIMEOUT = 2;
	
	/**
	 * 获取accesstoken网络出错:连接或应答异常
	 */
	public static final int WHAT_GET_ACCESS_TOKEN_NETWORK_EXCEPTION = 3;
	
	/**
	 * 获取CPKEY和SECRET
	 */
	public static final int WHAT_GET_CP_KEY_AND_SECRET = 10;
	
	/**
	 * CPKEY
	 */
	public static final String KEY_CP_KEY = "KEY_CP_KEY";
	
	/**
	 * CP_SECRET
	 */
	public static final String KEY_CP_SECRET = "KEY_CP_SECRET";
	
	
}
