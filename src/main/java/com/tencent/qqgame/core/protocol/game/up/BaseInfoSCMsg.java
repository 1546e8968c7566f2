/*
 * Parses a server message by skipping a 16-byte prefix, reading setOfCards and bankerTrumpNumber,
 * then consuming one more int, and returns itself.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

/**
 * 底分，底分座位号，级别
 */
public class BaseInfoSCMsg extends GameSCMsg
{
	/** 路数 **/
	public int setOfCards;
	
	/** 庄家级别 **/
	public int bankerTrumpNumber;
	
	public BaseInfoSCMsg()
	{
		super();
	}

	public BaseInfoSCMsg(AbstractMsg msg)
	{
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg)
	{
		super.copyFrom(msg);

		if (msg != null && msg instanceof BaseInfoSCMsg)
		{
		}
	}

	@Override
	public Object read(Object data)
	{
		BytesReader reader = (BytesReader) data;

		// Any read failure is swallowed, so fields already set keep their values and the rest stay
		// at 0.
		try
		{
			//跳过前16字节
			reader.skip(4 * 4);

			setOfCards = reader.readIntC();
			bankerTrumpNumber = reader.readIntC();
			// The third value is read only to move the reader past it.
			reader.readIntC();

			protocolTools.debug("BaseInfoSCMsg.read(),setOfCards="+setOfCards
					+",bankerTrumpNumber="+bankerTrumpNumber);
		}
		catch (Exception ex)
		{
		}

		return this;
	}
}
