/*
 * Sends command 37 with three int values taken from the constructor.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 选庄请求
 */
public class OrderCSMsg extends Msg
{
	private short nDataLen = -1;
	private byte cCmdID = -1;
	private int card = -1;
	private int num = -1;
	private int chair = -1;

	public OrderCSMsg(int card, int num, int chair)
	{
		//游戏协议，wServiceType节点
		super((short) 123, (short) 10);
		
		// 13 matches the command byte plus three four-byte values.
		nDataLen = 13;
		cCmdID = 37;
		this.card = card;
		this.num = num;
		this.chair = chair;
	}
	
	@Override
	protected byte[] writeMsgData()
	{
		BytesWriter writer = new BytesWriter();
		
		writer.writeShort(nDataLen);
		writer.writeByte(cCmdID);
		
		// Written as chair, num, card, the reverse of the constructor's argument order.
		writer.writeCInt(chair);
		writer.writeCInt(num);
		writer.writeCInt(card);
		
		return writer.toByteArray();
	}

}
