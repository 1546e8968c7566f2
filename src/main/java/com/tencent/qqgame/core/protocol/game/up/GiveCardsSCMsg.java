/*
 * Parses the server's reply to a play: the played cards, a 10 by 4 card-type table, round flags,
 * who talks next, and a second card list, each card list sent as 39 int slots plus a count and
 * trimmed to that count.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 出牌回应
 */
public class GiveCardsSCMsg extends GameSCMsg
{
	/** 要出的牌n个 **/
	public int[] outCards = null;
	/** 跟牌的解释 **/
	public int[][] m_cardtype = null;
	/** 去掉牌和解释剩下的包含基本信息 **/
	public int[] realCards = null;
	
	public int nextTalk = -1;
	public int talkWho = -1;
	public boolean isNeedAddScore = false;
	public boolean isFinishThisLound = false;
	public boolean isFailShuaiPai = false;
	
	
	public GiveCardsSCMsg()
	{
		super();
	}

	public GiveCardsSCMsg(AbstractMsg msg)
	{
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg)
	{
		super.copyFrom(msg);

		if (msg != null && msg instanceof GiveCardsSCMsg)
		{
		}
	}

	@Override
	public Object read(Object data)
	{
		BytesReader reader = (BytesReader) data;

		try
		{
			int[] temp = new int[39];
			// All 39 slots must be read even when fewer are valid, so the fields after them line
			// up.
			for (int i = 0; i < 39; i++)
			{
				temp[i] = reader.readIntC();
			}
			
			//有效出牌数量
			int nLen = reader.readIntC();
			// Only the first nLen slots are kept, e.g. nLen 3 keeps temp[0..2]; a count above 39
			// throws and the remaining fields keep their defaults.
			outCards = new int[nLen];
			for (int i=0;i<nLen;i++)
			{
				outCards[i] = temp[i];
			}
			
			//解释牌型
			m_cardtype = new int[10][4];
			for (int i=0;i<10;i++)
			{
				for (int j=0;j<4;j++)
				{
					// Table entries are single bytes, unlike the ints around them.
					m_cardtype[i][j] = reader.readByte();
				}
			}
			
			int bAddScore = reader.readIntC();
			// Any value above 0 counts as true; 0 and negatives give false.
			isNeedAddScore = bAddScore > 0 ? true : false;
			
			int bFinishThisLound = reader.readIntC();
			isFinishThisLound = bFinishThisLound > 0 ? true : false;
			
			//屏蔽掉本轮赢家
			reader.readIntC();
			
			nextTalk = reader.readIntC();
			talkWho = reader.readIntC();
			
			int bFailShuaiPai = reader.readIntC();
			isFailShuaiPai = bFailShuaiPai > 0 ? true : false;
			
			int[] tempRealCards = new int[39];
			for (int i = 0; i < 39; i++)
			{
				tempRealCards[i] = reader.readIntC();
			}
			
			//手牌总数
			int nTotalNum = reader.readIntC();
			realCards = new int[nTotalNum];
			for (int i=0;i<nTotalNum;i++)
			{
				realCards[i] = tempRealCards[i];
			}
		}
		catch (Exception e)
		{
			
		}

		return this;
	}
}
