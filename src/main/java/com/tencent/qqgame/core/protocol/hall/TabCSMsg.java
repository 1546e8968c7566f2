/*
 * Requests the tab page data with a request that defines no body of its own.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.HallMsg;

public class TabCSMsg extends HallMsg {

	/**
	 * 构造一个TabCSMsg实例。获取tab页数据
	 */
	public TabCSMsg() {
		super((short) 3);
	}

}
