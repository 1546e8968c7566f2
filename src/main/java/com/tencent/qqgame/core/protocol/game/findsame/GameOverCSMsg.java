/*
 * Builds the client game-over notice, which holds only the version, the seat and command 7.
 */
package com.tencent.qqgame.core.protocol.game.findsame;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class GameOverCSMsg extends Msg {
	private int dwVersion = 0;
	private short mySeatID = 0;
	private short cCmdID = -1;

	public GameOverCSMsg(int dwVersion, short mySeatID) {
		super((short) 0x007B, (short) 0x000A);
		this.dwVersion = dwVersion;
		this.mySeatID = mySeatID;
		cCmdID = FindSameConst.GAMEC_MSG_GAMEOVER;
	}

	@Override
	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		// The size flag calls bracket the body, so every field must be written between
		// writeSizeFlag and fillSizeFlag.
		writer.writeSizeFlag();
		writer.writeCInt(dwVersion);
		writer.writeCShort(mySeatID);
		writer.writeCShort(cCmdID);
		writer.fillSizeFlag(false);
		return writer.toByteArray();
	}
}
