/*
 * Defines a request with no body of its own, whose command number the caller passes straight to
 * HallMsg.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.HallMsg;

/**
 * 类介绍:获取一些其他的配置
 * 
 */
public class GetOtherConfigCSMsg extends HallMsg {

	/**
	 * 构造一个GetOtherConfigCSMsg实例。"获取一些其他的请求"
	 * 
	 * @param cmd
	 *            命令号
	 */
	public GetOtherConfigCSMsg(short cmd) {
		super(cmd);
	}
}
