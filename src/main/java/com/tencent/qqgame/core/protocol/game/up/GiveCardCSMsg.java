/*
 * Sends the played cards under command 33, padding unused card slots with zeros.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 出牌请求：39张牌 + 牌数 + 0
 */
public class GiveCardCSMsg extends Msg
{
	private short nDataLen;
	private byte cCmdID;
	private byte[] dCards;
	
	public GiveCardCSMsg(byte[] cards)
	{
		//游戏协议，wServiceType节点
		super((short) 123, (short) 10);
		
		// 165 matches one command byte plus 41 four-byte values: 39 slots, the count and the final
		// 0.
		nDataLen = 165;
		cCmdID = 33;
		
		dCards = cards;
	}
	
	@Override
	protected byte[] writeMsgData()
	{
		BytesWriter writer = new BytesWriter();

		writer.writeShort(nDataLen);
		writer.writeByte(cCmdID);
		
		for (int i=0;i<39;i++)
		{
			// With 5 cards, slots 5 through 38 are written as 0.
			if (i<dCards.length)
			{
				writer.writeCInt(dCards[i]);
			}
			else
			{
				writer.writeCInt(0);
			}
		}
		
		writer.writeCInt(dCards.length);
		writer.writeCInt(0);
		
		return writer.toByteArray();
	}

}
