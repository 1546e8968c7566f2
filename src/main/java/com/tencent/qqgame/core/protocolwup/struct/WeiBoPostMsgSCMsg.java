package com.tencent.qqgame.core.protocolwup.struct;

import com.qq.jce.wup.UniPacket;

/**
 * Post reply: ret 0 on success, else the server's error text.
 */
public class WeiBoPostMsgSCMsg extends WeiBoMsg {
	public int ret;
	public String errorString;

	public void read(UniPacket packet) {
		ret = ((Number) packet.get("ret")).intValue();
		errorString = (String) packet.get("errorString");
	}
}
