/*
 * Parses the deal message: 39 card slots sent as ints, a count of valid cards, then the banker and
 * other trump numbers.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 发牌
 */
public class FirstSendCardSCMsg extends GameSCMsg
{
	
	public byte[] myCards = null;
	public int bankerTrumpNumber = -1;
	public int otherTrumpNumber = -1;
	
	public FirstSendCardSCMsg()
	{
		super();
	}

	public FirstSendCardSCMsg(AbstractMsg msg)
	{
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg)
	{
		super.copyFrom(msg);

		if (msg != null && msg instanceof FirstSendCardSCMsg)
		{
		}
	}

	@Override
	public Object read(Object data)
	{
		BytesReader reader = (BytesReader) data;

		try
		{
			byte[] aCards = new byte[39];
			for (int i = 0; i < 39; i++)
			{
				// Each int is narrowed to a byte, so a value of 200 would become -56.
				aCards[i] = (byte) reader.readIntC();
			}
			
			int nLen = reader.readIntC();
			// Only the first nLen slots are kept; an nLen above 39 throws inside the copy and both
			// trump numbers stay -1.
			myCards = new byte[nLen];
			for (int i=0;i<nLen;i++)
			{
				myCards[i]=aCards[i];
			}
			
			bankerTrumpNumber = reader.readIntC();
			otherTrumpNumber = reader.readIntC();
		}
		catch (Exception e)
		{
			
		}

		return this;
	}
}
