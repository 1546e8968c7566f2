/*
 * Parses the order notice: three ints for chair, num and chairCard, a one-byte banker flag, then
 * one more int that is read and dropped.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 选先通知
 */
public class OrderSCMsg extends GameSCMsg
{
	public int  chair = -1;
	public int  num = -1;
	public int  chairCard = -1;
	public int  nbBanker = -1;
	public boolean   bBanker = false;
	
	public OrderSCMsg()
	{
		super();
	}

	public OrderSCMsg(AbstractMsg msg)
	{
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg)
	{
		super.copyFrom(msg);

		if (msg != null && msg instanceof OrderSCMsg)
		{
		}
	}

	@Override
	public Object read(Object data)
	{
		BytesReader reader = (BytesReader) data;

		// A failed read is swallowed and this is returned with fields left at -1 or false.
		try
		{
			chair = reader.readIntC();
			num = reader.readIntC();
			chairCard = reader.readIntC();
			
			
			// The flag is a single byte; any value above 0 sets bBanker, otherwise it is reset to
			// false.
			int banker = reader.readByte();
			if (banker>0)
			{
				bBanker = true;
			}
			else
			{
				bBanker=false;
			}
			reader.readIntC();	
		}
		catch (Exception e)
		{
			
		}

		return this;
	}
}
