package com.tencent.qqgame.core.protocolwup.struct;

import com.qq.jce.wup.UniPacket;

/**
 * Login reply: ret 0 and the session id on success.
 */
public class WeiBoLoginSCMsg extends WeiBoMsg {
	public int ret;
	public String sid;

	public void read(UniPacket packet) {
		ret = ((Number) packet.get("ret")).intValue();
		sid = (String) packet.get("sid");
	}
}
