/*
 * Builds the basic-info request: the short 3 written twice, then CS_REQUEST_BASE_INFO, five bytes
 * identical to GetGameInfoCSMsg's body.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 获取基本信息和积分信息
 */
public class GetGameInfo extends Msg {
	public GetGameInfo() {
		super((short) 123, (short) 10);
	}

	/**
	 * 写入数据 (非 Javadoc)
	 * @see com.tencent.qqgame.core.protocol.Msg#writeMsgData()
	 */
	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		writer.writeShort(3);
		writer.writeShort(3);
		writer.writeByte(LordConst.CS_REQUEST_BASE_INFO);
		return writer.toByteArray();
	}
}
