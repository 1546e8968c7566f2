/*
 * Requests the user's UUID with a request that defines no body of its own.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.HallMsg;

public class UUIDCSMsg extends HallMsg {

	/**
	 * 构造一个UUIDCSMsg实例。UUID客户端请求
	 */
	public UUIDCSMsg() {
		super((short) 14);
	}

}
