/*
 * Decodes the room's pre-game limits: a level-limit flag, a minimum level, a second flag, a
 * give-card time and a room type. The values are read in the same order as the matching block
 * inside ReplayInfoSCMsg. The discarded reads keep the stream aligned.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

public class SetingLimiteSCMsg extends GameSCMsg {
	public byte roomType = 0;
	public boolean isLimitLevel = false;
	public int minLevel = -1;
	public boolean isLimitSec = false;
	public int giveCardTime = -1;

	public SetingLimiteSCMsg() {
	};

	public SetingLimiteSCMsg(AbstractMsg oldMsg) {
		copyFrom(oldMsg);
	}

	protected void copyFrom(AbstractMsg oldMsg) {
		super.copyFrom(oldMsg);
		if (oldMsg != null && oldMsg instanceof SetingLimiteSCMsg) {
			// TODO 从源协议队形中复制数据

		}
	}

	public Object read(Object decodeObj) {
		BytesReader reader = (BytesReader) decodeObj;
		try {

			// Flags are true only for positive values.
			isLimitLevel = reader.readIntC() > 0;

			reader.readIntC();
			minLevel = reader.readIntC();

			isLimitSec = reader.readIntC() > 0;

			giveCardTime = reader.readIntC();

			// The byte cast keeps only the low 8 bits, so values above 127 become negative.
			roomType = (byte) reader.readIntC();

			reader.readIntC();

			// Logging runs only if every read above succeeded, since an exception jumps straight
			// to the catch.
			protocolTools.debug("roomSetting=" + isLimitLevel + ",giveCardTime="
					+ giveCardTime);

		} catch (Exception e) {
		}

		// 返回解包后产生的BEAN
		return this;
	}

}
