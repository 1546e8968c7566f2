/*
 * Parses the new-round message in wire order: beneathcardnum, eight beneathcards slots, the score
 * multiplier, both trump levels, the banker seat and bBeReachLever.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 新的一局开始：底牌，底牌个数，底分乘倍，庄家级别，底牌个数，
 * 庄家座位号，是否是方打到了 A
 */
public class NewRoundSCMsg extends GameSCMsg
{
	/** 底牌个数 **/
	public int beneathcardnum = -1;
	
	/** 底牌 **/
	public int[] beneathcards = null;
	
	/** 底牌乘倍 **/
	public int  nMultyOfBeneathScore = -1;
	
	/** 庄家级别 **/
	public int bankerTrumpNum = -1;
	
	/** 价者级别 **/
	public int otherTrumpNum = -1;
	
	/** 庄家座位号 **/
	public int whoisbanker = -1;
	
	/** 准备加级的一方 **/
	public int bBeReachLever = -1;
	
	public NewRoundSCMsg()
	{
		super();
	}

	public NewRoundSCMsg(AbstractMsg msg)
	{
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg)
	{
		super.copyFrom(msg);

		if (msg != null && msg instanceof NewRoundSCMsg)
		{
		}
	}

	@Override
	public Object read(Object data)
	{
		BytesReader reader = (BytesReader) data;

		// A failed read is swallowed and later fields stay at -1, e.g. a body that ends early
		// leaves whoisbanker and bBeReachLever at -1.
		try
		{
			beneathcardnum = reader.readIntC();
			
			// All 8 slots are read and kept, not trimmed to beneathcardnum as the card lists in
			// GiveCardsSCMsg are trimmed to their counts.
			beneathcards = new int[8];
			for (int i =0;i<8;i++)
			{
				beneathcards[i] = reader.readIntC();
			}
			
			nMultyOfBeneathScore = reader.readIntC();
			bankerTrumpNum = reader.readIntC();
			otherTrumpNum = reader.readIntC();
			whoisbanker = reader.readIntC();
			bBeReachLever = reader.readIntC();
		}
		catch (Exception e)
		{
			
		}

		return this;
	}
}
