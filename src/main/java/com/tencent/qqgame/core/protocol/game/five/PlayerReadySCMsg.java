/*
 * Decodes the ready-state broadcast: a start flag for each seat, a game-start byte, which seat is
 * black, and how many rounds remain before leaving is allowed.
 */
package com.tencent.qqgame.core.protocol.game.five;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class PlayerReadySCMsg extends GameSCMsg {

	public byte whoIsBlack;

	public byte gameStart;

	/**
	 * 距离可以退出还差多少回合
	 */
	public byte roundLeftToExit;

	/**
	 * Indexes 0 and 1 are the two seats. The array is allocated at construction so that read can
	 * fill it directly.
	 */
	public boolean[] playerStart = new boolean[2];

	public PlayerReadySCMsg() {
	}

	public PlayerReadySCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof PlayerReadySCMsg) {
		}
	}

	@Override
	public Object read(Object readBuffer) {
		BytesReader reader = (BytesReader) readBuffer;
		try {
			// Only a positive byte counts as started. Java bytes are signed, so a wire value of
			// 0x80 arrives as -128 and reads as false.
			playerStart[0] = (reader.readByte() > 0);
			playerStart[1] = (reader.readByte() > 0);

			// On the wire gameStart comes before whoIsBlack, which is the reverse of the
			// declaration order.
			gameStart = reader.readByte();
			whoIsBlack = reader.readByte();
			roundLeftToExit = reader.readByte();
		} catch (Exception e) {
		}
		return this;
	}

}
