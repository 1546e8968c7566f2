/*
 * Decodes a move broadcast: an operation code, two coordinate pairs, the remaining time, the
 * result and the player to act, read in that order. The layout is the same as the body that
 * RequestMoveCSMsg writes after its length prefix.
 */
package com.tencent.qqgame.core.protocol.game.five;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class PlayerMoveSCMsg extends GameSCMsg {

	public byte MPcOperationCode; // 操作码

	/**
	 * MPx1/MPy1 and MPx2/MPy2 are two coordinate pairs, each kept as the signed byte received.
	 */
	public byte MPx1;

	public byte MPy1;

	public byte MPx2;

	public byte MPy2;

	public int MPnTimeLeft; // 剩余时间

	public byte MPcOperationResult; // 该操作的结果

	public byte MPcActPlayer; // 在该操作下的当前选手

	public PlayerMoveSCMsg() {
	}

	public PlayerMoveSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof PlayerMoveSCMsg) {
		}
	}

	@Override
	public Object read(Object readBuffer) {
		BytesReader reader = (BytesReader) readBuffer;
		// The field order must match the sender because each read advances the reader. Any failure
		// is swallowed, and the fields not yet read stay zero.
		try {
			MPcOperationCode = reader.readByte();
			MPx1 = reader.readByte();
			MPy1 = reader.readByte();
			MPx2 = reader.readByte();
			MPy2 = reader.readByte();
			MPnTimeLeft = reader.readInt();
			MPcOperationResult = reader.readByte();
			MPcActPlayer = reader.readByte();

		} catch (Exception e) {
		}
		return this;
	}

}
