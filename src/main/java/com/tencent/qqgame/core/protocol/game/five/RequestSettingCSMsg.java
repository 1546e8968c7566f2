/*
 * Builds a settings request that takes no parameters: the same length prefix as RequestMoveCSMsg
 * followed by two shorts, both 1.
 */
package com.tencent.qqgame.core.protocol.game.five;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class RequestSettingCSMsg extends Msg {

	public RequestSettingCSMsg() {
		super((short) 123, (short) 10);
	}

	// 写入消息体长度
	private BytesWriter makeplayMsgHead(BytesWriter writer, int length) {
		// With size 2, len is 16 and the prefix written is 4, which matches the two shorts that
		// follow.
		short len = (short) (length + 14);
		writer.writeShort((short) (len - 12));
		return writer;
	}

	@Override
	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		int size = 2;
		makeplayMsgHead(writer, size);
		writer.writeShort(1);
		writer.writeShort(1);

		return writer.toByteArray();
	}

}
