/*
 * Body of the item-use notice: after the header it reads the target seat and the item id as two C
 * ints, and narrows the seat to a short.
 */
package com.tencent.qqgame.core.protocol.game.findsame;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class ExeItemSCMsg extends GameSCMsg {

	public short itemArmSeatID = 0;
	public int itemID = 0;

	public ExeItemSCMsg() {
	}

	public ExeItemSCMsg(AbstractMsg src) {
		this.copyFrom(src);
	}

	@Override
	protected void copyFrom(AbstractMsg src) {
		super.copyFrom(src);
		if ( src != null && src instanceof ExeItemSCMsg ) {
		}
	}

	@Override
	public Object read(Object obj) {
		BytesReader reader = (BytesReader)obj;
		try {
			itemArmSeatID = (short)reader.readIntC();
			itemID = reader.readIntC();

		} catch (Exception e) {
		}
		// A short packet leaves the remaining fields at 0 and still returns this message.
		return this;
	}
}
