/*
 * Builds the client item-use request: version, seat, command 17, the target seat and the item id,
 * all as C values.
 */
package com.tencent.qqgame.core.protocol.game.findsame;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class UseItemCSMsg extends Msg {

	private int dwVersion = 0;
	private short mySeatID = 0;
	private short cCmdID = -1;
	private int item = 0;

	public UseItemCSMsg( int dwVersion, short mySeatID, int item) {
		super((short) 0x007B, (short) 0x000A);
		this.dwVersion = dwVersion;
		this.mySeatID = mySeatID;
		cCmdID = FindSameConst.GAMEC_MSG_USEITEM;
		this.item = item;
	}

	@Override
	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		writer.writeSizeFlag();
		writer.writeCInt(dwVersion);
		writer.writeCShort(mySeatID);
		writer.writeCShort(cCmdID);
		// compass and reset target the own seat, other items the opponent's
		if (item == FindSameConst.PROPS_COMPASS|| item == FindSameConst.PROPS_RESET
				|| item == FindSameConst.PROPS_RESET) {
			writer.writeCInt(mySeatID);
		}else {
			// 1 - mySeatID swaps the two seats, so seat 0 targets 1 and seat 1 targets 0.
			writer.writeCInt(1-mySeatID);
		}
		
		// The item id follows the target seat as a C int, even though the item constants are
		// bytes.
		writer.writeCInt(item);
		writer.fillSizeFlag(false);
		return writer.toByteArray();
	}

}
