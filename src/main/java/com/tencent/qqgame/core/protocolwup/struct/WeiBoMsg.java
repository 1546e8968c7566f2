package com.tencent.qqgame.core.protocolwup.struct;

import com.qq.jce.wup.UniPacket;

/**
 * A reply of the share server. Each subclass reads its fields from the attributes of the decoded
 * packet; a missing number throws, so WupMsgManager.decode gives no message for it.
 */
public class WeiBoMsg {

	public void read(UniPacket packet) {
	}
}
