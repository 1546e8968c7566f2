package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 斗地主积分信息
 */
public class OrderCSMsg extends Msg {
	/**
	 * 0 放弃 1 一倍 2 两倍 3 三倍
	 */
	private byte score;

	/**
	 * 构造
	 * 
	 * @param score
	 */
	public OrderCSMsg(byte score) {
		// Shares message 123 with other card-play commands; the command byte tells them apart.
		super((short) 123, (short) 10);
		this.score = score;
	}

	/**
	 * Get message body data.
	 * (非 Javadoc)
	 * @see com.tencent.qqgame.core.protocol.Msg#writeMsgData()
	 */
	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		// Both shorts equal the bytes after them plus two: command and score give 4.
		writer.writeShort(4);
		writer.writeShort(4);
		writer.writeByte(LordConst.CS_ORDER);
		writer.writeByte(score);
		return writer.toByteArray();
	}
}
