/*
 * Builds the Lord basic-info request; its five-byte body matches GetGameInfo exactly.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 斗地主获取基本信息的消息请求（CS）
 */
public class GetGameInfoCSMsg extends Msg {
	/**
	 * Constructor.
	 */
	public GetGameInfoCSMsg() {
		super((short) 123, (short) 10);
	}

	/**
	 * Get message body data.
	 * (非 Javadoc)
	 * @see com.tencent.qqgame.core.protocol.Msg#writeMsgData()
	 */
	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		// Each short holds 3, two more than the one byte after them; OrderCSMsg (4 for two bytes)
		// and GiveCardsCSMsg follow the same rule.
		writer.writeShort(3);
		writer.writeShort(3);
		writer.writeByte(LordConst.CS_REQUEST_BASE_INFO);
		return writer.toByteArray();
	}
}
