package com.tencent.qqgame.core.protocolwup.struct;

import com.qq.jce.wup.UniPacket;

/**
 * Picture upload reply: iRet 0 and the picture's URL on success.
 */
public class WeiBoUploadPicSCMsg extends WeiBoMsg {
	public int iRet;
	public String picUrl;

	public void read(UniPacket packet) {
		iRet = ((Number) packet.get("iRet")).intValue();
		picUrl = (String) packet.get("picUrl");
	}
}
