/*
 * Builds the client's move request with the same fields as PlayerMoveSCMsg. The layout is a
 * two-byte length prefix, an eleven-byte move body and a trailing short, after which the writer's
 * fillSizeFlag is applied before the bytes are returned.
 */
package com.tencent.qqgame.core.protocol.game.five;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class RequestMoveCSMsg extends Msg {

	byte code;
	int x1;
	int y1;
	int x2;
	int y2;
	int nTimeLeft;
	byte result;
	byte cActPlayer;

	public RequestMoveCSMsg(byte code, int x1, int y1, int x2, int y2,
			int nTimeLeft, byte result, byte cActPlayer) {
		super((short) 123, (short) 10);
		this.code = code;
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.nTimeLeft = nTimeLeft;
		this.result = result;
		this.cActPlayer = cActPlayer;
	}

	// 写入消息体长度
	private BytesWriter makeplayMsgHead(BytesWriter writer, int length) {
		// With size 11, len becomes 25 and the prefix written is 13, that is length + 2. So the
		// prefix counts the body plus the trailing short.
		short len = (short) (length + 14);
		writer.writeShort((short) (len - 12));
		return writer;
	}

	@Override
	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		int size = 1 + 1 + 1 + 1 + 1 + 4 + 1 + 1;
		makeplayMsgHead(writer, size);
		// sub code
		writer.writeByte(code);
		// The coordinates are held as ints but passed to writeByte, so the body stays at the
		// eleven bytes counted in size.
		writer.writeByte(x1);
		writer.writeByte(y1);
		writer.writeByte(x2);
		writer.writeByte(y2);
		writer.writeInt(nTimeLeft);
		writer.writeByte(result);
		writer.writeByte(cActPlayer);
		// This short is the "+2" already counted in the length prefix.
		writer.writeShort(2);

		writer.fillSizeFlag(false);

		return writer.toByteArray();
	}

}
