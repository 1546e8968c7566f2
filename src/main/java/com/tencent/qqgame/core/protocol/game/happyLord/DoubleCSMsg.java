/*
 * Serializes the client's choice to double or not: command byte 0x7E, equal to CMD_REQUEST_DOUBLE,
 * a compact int of 1 or 0, and two zero padding bytes inside the length frame.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * <p>
 * Title: DoubleCSMsg
 * </p>
 * <p>
 * Description: 要求加倍请求消息
 * </p>
 */
public class DoubleCSMsg extends Msg {
	// 是否加倍
	private boolean isDouble = false;

	public DoubleCSMsg(boolean isDouble) {
		super((short) 123,
				(short) 10);
		this.isDouble = isDouble;
	}

	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		
		//设置数据长度的写位
		writer.writeSizeFlag();
		/*
		 添加要传送的数据
		 */
		writer.writeByte(0x7E);
		
		writer.writeCInt(isDouble?1:0);
		
		//补齐两个字节
		writer.writeByte(0);
		writer.writeByte(0);
		
		//序列化完成
		writer.fillSizeFlag(false);
		
		return writer.toByteArray();
	}
}
