/*
 * Serializes the rob-the-landlord choice: command byte 0x02, equal to CMD_REQUEST_ORDER, a compact
 * int of 1 to rob or 0 to pass, and two zero padding bytes inside the length frame.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * <p>
 * Title: OrderCSMsg
 * </p>
 * <p>
 * Description: 抢地主请求消息,抢地主发1,不抢地主发0
 * </p>
 */
public class OrderCSMsg extends Msg {
	private boolean isRob = false;   //是否要抢地主
	 
	public OrderCSMsg(boolean isRob) {
		super((short) 123,
				(short) 10);
		this.isRob = isRob;
	}

	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		
		//设置数据长度的写位
		writer.writeSizeFlag();
		/*
		 添加要传送的数据
		 */
		writer.writeByte(0x02);
		
		writer.writeCInt(isRob?1:0);
		
		//补齐两个字节
		writer.writeByte(0);
		writer.writeByte(0);
		
		//序列化完成
		writer.fillSizeFlag(false);
		
		return writer.toByteArray();
	}
}
