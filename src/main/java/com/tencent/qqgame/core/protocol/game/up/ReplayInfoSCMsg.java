/*
 * Decodes the server's replay snapshot of a four-seat card table into public fields: seat flags,
 * room limits, game status, each card pile, the current trick, trump and call state, and the turn
 * seats. UpSCMsg builds it from the already-read header through the copy constructor, then calls
 * read on a reader positioned at the message body. Field order is fixed by the wire layout, so
 * every value must be read in sequence, including the ones that are discarded.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class ReplayInfoSCMsg extends GameSCMsg {
	public boolean[] offLine = null;
	public boolean isLimitLevel = false;
	public int minLever = -1;
	public boolean isLimitSec = false;
	public int giveCardTime = -1;

	public int roomType = -1;
	public int gameStatus = -1;
	public boolean[] ready = null;
	public int[] playerCards = null;
	public int[] beneathCards = null;

	public int[] scoreCards = null;
	public int[][] lastRoundCards = null;

	public int[] curRoundCardLen = null;
	public int[][] m_curloundcards = null;

	public int[][] curCardType = null;
	public int bankerTrumpNumber = -1;
	public int otherTrumpNumber = -1;
	public int trumpShape = -1;
	public int orderValue = -1;
	public int orderCardNum = -1;
	
	
	public int order = -1;
	public int onTurn = -1;
	public int banker = -1;	
	public int first = -1;
	public int[] m_score = null;


	public ReplayInfoSCMsg() {
	};

	public ReplayInfoSCMsg(AbstractMsg oldMsg) {
		copyFrom(oldMsg);
	}

	protected void copyFrom(AbstractMsg oldMsg) {
		super.copyFrom(oldMsg);
		if (oldMsg != null && oldMsg instanceof ReplayInfoSCMsg) {
			// TODO 从源协议队形中复制数据

		}
	}

	/**
	 * Any exception from the reader ends decoding silently; the object is still returned, and
	 * fields not yet reached keep their -1 or null defaults.
	 */
	public Object read(Object decodeObj) {
		BytesReader reader = (BytesReader) decodeObj;
		try {

			// A seat counts as offline when its value is positive, so zero and negative values
			// both read as online.
			offLine = new boolean[4];
			for (int i = 0; i < 4; i++) {
				offLine[i] = reader.readIntC() > 0;
			}

			// Discarded values are still read so that the reader's position stays aligned with the
			// layout.
			reader.readIntC();
			reader.readIntC();
			reader.readIntC();
			// These fields follow the same layout that SetingLimiteSCMsg decodes.
			isLimitLevel = reader.readIntC() > 0;
			reader.readIntC();
			minLever = reader.readIntC();

			isLimitSec = reader.readIntC() > 0;

			giveCardTime = reader.readIntC();
			
			// The cast keeps only the low 8 bits as a signed value, so a wire value of 200 is
			// stored as -56.
			roomType = (byte) reader.readIntC();
			
			reader.readIntC();
			gameStatus = reader.readIntC();
			
			ready = new boolean[4];
			for (int i = 0; i < 4; i++) {
				ready[i] = reader.readIntC() > 0;
			}

			
			// Each card section sends a count and then always a fixed number of slots. The count
			// is capped to the slot total, all slots are read, and only the first count values are
			// kept. For example, count 20 reads 45 values and keeps 20. A negative count makes the
			// array allocation throw, which ends decoding.
			int playerCardCount = Math.min(reader.readIntC(), 45);
			playerCards = new int[playerCardCount];
			for (int i = 0; i < 45; i++) {
				int temp = reader.readIntC();
				if (i < playerCardCount) {
					playerCards[i] = temp;
				}
			}
			
			int beneathCardCount = Math.min(reader.readIntC(), 8);
			beneathCards = new int[beneathCardCount];
			for (int i = 0; i < 8; i++) {
				int temp = reader.readIntC();
				if (i < beneathCardCount) {
					beneathCards[i] = temp;
				}
			}

			
			int scoreCardCount = Math.min(reader.readIntC(), 36);
			scoreCards = new int[scoreCardCount];
			for (int i = 0; i < 36; i++) {
				int temp = reader.readIntC();
				if (i < scoreCardCount) {
					scoreCards[i] = temp;
				}
			}

			
			// One shared count trims all four seat rows, and each row still consumes 29 slots.
			int lastRoundCardCount = Math.min(reader.readIntC(), 29);
			lastRoundCards = new int[4][lastRoundCardCount];
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 29; j++) {
					int temp = reader.readIntC();
					if (j < lastRoundCardCount) {
						lastRoundCards[i][j] = temp;
					}
				}
			}
			

			// Per-seat lengths are stored as sent. The 4x29 grid below is kept untrimmed, so these
			// lengths tell how many slots in each row are used.
			curRoundCardLen = new int[4];
			for (int i = 0; i < 4; i++) {
				 int temp = reader.readIntC();
				 curRoundCardLen[i] = temp;
			}

			m_curloundcards = new int[4][29];
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 29; j++) {
					int temp = reader.readIntC();
					m_curloundcards[i][j] = temp;
				}
			}

			
			// Each card-type record is four single bytes, not the int encoding used elsewhere. Ten
			// records are always consumed, and only the first count are kept.
			int cardTypeCount = Math.min(reader.readIntC(), 10);
			curCardType = new int[cardTypeCount][4];
			for (int i = 0; i < 10; i++) {
				byte b1 = reader.readByte();
				byte b2 = reader.readByte();
				byte b3 = reader.readByte();
				byte b4 = reader.readByte();

				if(i<cardTypeCount){			
					curCardType[i][0] = b1;
					curCardType[i][1] = b2;
					curCardType[i][2] = b3;
					curCardType[i][3] = b4;
				}
			}


			bankerTrumpNumber = reader.readIntC();
			otherTrumpNumber = reader.readIntC();
			trumpShape = reader.readIntC();
			orderValue = reader.readIntC();
			orderCardNum = reader.readIntC();
			
			order = reader.readIntC();
			onTurn = reader.readIntC();
			banker = reader.readIntC();
			first = reader.readIntC();

		} catch (Exception e) {
			
		}

		// 返回解包后产生的BEAN
		return this;
	}

}
