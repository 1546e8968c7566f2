/*
 * Decodes the message sent when a player drops out or runs away. It carries a full snapshot for
 * rebuilding the game: who left, whether a game is in progress, the seat start states, the table
 * settings, both clocks, step counters and a move history. The history is six parallel 128-byte
 * arrays indexed by step. They are read one whole array after another, not interleaved per move.
 */
package com.tencent.qqgame.core.protocol.game.five;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class PlayerWRSCMsg extends GameSCMsg {

	// 掉线或逃跑的玩家
	public byte WRPcbPayer = 0;

	// 是否在游戏中
	public byte WRPcbInGame = 0;

	public byte[] WRPcPlayerStartStatus = new byte[2];

	// 配置信息
	public byte cSettingWhoIsBlack = 0;

	public byte bSettingForbiddenAvilable = 0;

	public byte WRPcbH8 = 0;

	public byte WRPcbSetTwo = 0;

	public byte WRPcbChange = 0;

	public byte cSettingMinExitRound = 0;

	public int nSettingTotalTime = 0;

	public int WRPnLeftPlayerTime = 0;

	public int WRPnRightPlayerTime = 0;

	public int unSettingMoneyOnBet = 0;

	public int WRPiMinPlayerPoints = 0;

	/**
	 * WRPnTotalStep and WRPnStartStep are stored as plain ints. They do not bound the history
	 * loops, which read all 128 slots regardless.
	 */
	public int WRPnTotalStep = 0;

	public int WRPnStartStep = 0;

	/**
	 * Entry i of this array and of the five arrays below describes the same step. Each has exactly
	 * 128 slots to match the read loops.
	 */
	public byte[] WRPcOperationCode = new byte[128];

	public byte[] WRPcbWhite = new byte[128];

	public byte[] WRPx1 = new byte[128];

	public byte[] WRPy1 = new byte[128];

	public byte[] WRPx2 = new byte[128];

	public byte[] WRPy2 = new byte[128];

	public PlayerWRSCMsg() {
	}

	public PlayerWRSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof PlayerWRSCMsg) {
		}
	}

	@Override
	public Object read(Object readBuffer) {
		BytesReader reader = (BytesReader) readBuffer;
		// A short buffer throws inside the try and the exception is swallowed. The history arrays
		// may then be only partly filled, and the object is still returned.
		try {

			WRPcbPayer = reader.readByte();

			WRPcbInGame = reader.readByte();

			// The two seat start bytes are kept raw here, whereas PlayerReadySCMsg turns them into
			// booleans.
			WRPcPlayerStartStatus[0] = reader.readByte();
			WRPcPlayerStartStatus[1] = reader.readByte();

			// 配置信息
			cSettingWhoIsBlack = reader.readByte();

			bSettingForbiddenAvilable = reader.readByte();

			WRPcbH8 = reader.readByte();

			WRPcbSetTwo = reader.readByte();

			WRPcbChange = reader.readByte();

			cSettingMinExitRound = reader.readByte();

			nSettingTotalTime = reader.readInt();

			WRPnLeftPlayerTime = reader.readInt();

			WRPnRightPlayerTime = reader.readInt();

			unSettingMoneyOnBet = reader.readInt();

			WRPiMinPlayerPoints = reader.readInt();

			WRPnTotalStep = reader.readInt();

			WRPnStartStep = reader.readInt();

			// The history is read column by column: all 128 operation codes, then all 128 colour
			// flags, then x1, y1, x2 and y2, which is 768 bytes in all.
			for (int i = 0; i < 128; i++) {
				WRPcOperationCode[i] = reader.readByte();
			}

			for (int i = 0; i < 128; i++) {
				WRPcbWhite[i] = reader.readByte();
			}

			for (int i = 0; i < 128; i++) {
				WRPx1[i] = reader.readByte();
			}

			for (int i = 0; i < 128; i++) {
				WRPy1[i] = reader.readByte();
			}

			for (int i = 0; i < 128; i++) {
				WRPx2[i] = reader.readByte();
			}

			for (int i = 0; i < 128; i++) {
				WRPy2[i] = reader.readByte();
			}
		} catch (Exception e) {
		}
		return this;
	}

}
