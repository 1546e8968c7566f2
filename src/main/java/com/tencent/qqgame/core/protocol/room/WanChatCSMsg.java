/*
 * Builds a chat request whose body is the byte 101, the id written with writeCInt, and two zero
 * bytes.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 发聊天消息CS_MSG_CHAT_OR_VEDIO_REQ
 * 
 */
public class WanChatCSMsg extends Msg {
	private int nID = 0;

	public WanChatCSMsg(int nID) {
		super((short) 123, (short) 10);
		this.nID = nID;
	}

	protected byte[] writeMsgData() {
		BytesWriter out = new BytesWriter();
		// The whole body must be written between writeSizeFlag and fillSizeFlag, which wrap it.
		out.writeSizeFlag();
		out.writeByte(101);
		out.writeCInt(nID);
		out.writeByte(0);
		out.writeByte(0);
		out.fillSizeFlag(false);
		return out.toByteArray();
	}
}
