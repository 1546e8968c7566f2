/*
 * Builds the request for table base info: command id 16, with a head written by makeplayMsgHead
 * followed by the Vesion int.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

// 请求桌面信息
public class RequestBaseInfoCSMsg extends ScmjCSMsg {
	private int Vesion;
	
	public RequestBaseInfoCSMsg(int vesion) {
		super();
		Vesion=vesion;
		cCmdID = 16;
	}
	
	protected byte[] writeMsgData(){
		BytesWriter bw = new BytesWriter();
		makeplayMsgHead(bw, cCmdID, 0, 4);
		bw.writeInt(Vesion);
		return bw.toByteArray();
	}
}
