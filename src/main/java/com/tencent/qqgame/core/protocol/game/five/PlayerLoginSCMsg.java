/*
 * Reads the table settings the server sends at login, field by field in a fixed wire order: four
 * flag bytes, an int, a byte, two ints, two per-seat start bytes and a final byte. Every value is
 * stored raw, with no checks or conversion.
 */
package com.tencent.qqgame.core.protocol.game.five;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class PlayerLoginSCMsg extends GameSCMsg {

	// 配置信息
	public byte settingForbiddenAvilable;

	public byte settingChangeAviliable;

	public byte settingTwoAtFivthMove;

	public byte settingFirstMoveH8;

	public int unSettingMoneyOnBet;

	public byte settingMinExitRound;

	public int settingMinPlayPoints;

	public int settingTotalTime;

	/**
	 * One byte per seat, filled by a single bulk read into a fresh two-byte array.
	 */
	public byte[] settingPlayerStart;

	public byte settingWhoIsBlack;

	public PlayerLoginSCMsg() {
	}

	public PlayerLoginSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof PlayerLoginSCMsg) {
		}
	}

	@Override
	public Object read(Object readBuffer) {
		BytesReader reader = (BytesReader) readBuffer;
		// Each read advances the shared reader, so this order must match the sender's layout
		// exactly. A short buffer throws, the exception is silently caught, and the fields after
		// it stay zero.
		try {

			settingForbiddenAvilable = reader.readByte();
			settingChangeAviliable = reader.readByte();
			settingTwoAtFivthMove = reader.readByte();
			settingFirstMoveH8 = reader.readByte();
			unSettingMoneyOnBet = reader.readInt();
			settingMinExitRound = reader.readByte();
			settingMinPlayPoints = reader.readInt();
			settingTotalTime = reader.readInt();
			settingPlayerStart = new byte[2];
			reader.read(settingPlayerStart);

			settingWhoIsBlack = reader.readByte();
		} catch (Exception e) {

		}
		return this;

	}

}
