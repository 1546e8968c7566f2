/*
 * Parses a fixed-layout snapshot of a three-seat card game in progress into public fields. read
 * walks one BytesReader from front to back, storing some bytes and skipping others. Every read and
 * skip must keep its order and width, or later offsets fall out of line. It returns this on
 * success and null on IOException, and any fields already set stay set.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;
import java.util.Vector;

public class ReplaySCMsg extends GameSCMsg {
	// 1Byte //斗地主状态:0-叫地主;1-显示底牌;2-明牌抢;3-抢地主;4-明牌加倍;5-加倍;6-出牌
	public byte gameState = 0;
	// 1Byte //地主位置
	public byte lordSeatId = 0;
	// 1Byte //该谁说话
	public byte talkWho = 0;
	// 1Byte //背后的分:99-不叫,0-不加倍
	public byte backPoint = 0;
	// 4Byte //底牌分数,翻倍从该分数算
	public int multiple = 0;
	// 3Byte //底牌列表
	public byte[] backCardList = new byte[3];
	// 3Byte //各个游戏者的牌的张数
	public byte[] allPlayerCardNum = new byte[3];
	// 33Byte //自己的牌列表
	public byte[] myCardList = null;
	// 33*3Byte //各个位置出牌列表
	public Vector[] outCards = new Vector[3];

	public byte roomType = 0;
	public byte thinkTime = 0;

	public ReplaySCMsg(AbstractMsg abstractMsg) {
		copyFrom(abstractMsg);
	}

	/**
	 * obj must be a BytesReader; any other type throws ClassCastException, which the IOException
	 * catch does not stop.
	 */
	public Object read(Object obj) {
		Object o = null;
		try {
			BytesReader br = (BytesReader) obj;
			this.gameState = br.readByte();
			br.skip(6);// 假头、
			this.lordSeatId = br.readByte();
			this.talkWho = br.readByte();
			this.backPoint = br.readByte();
			this.multiple = br.readInt();
			
			br.skip(3);
			
			for (int i = 0; i < 3; i++) {
				this.backCardList[i] = br.readByte();
			}

			br.skip(5);

			byte[] playerHoldCardNums = new byte[4];
			for (int i = 0; i < 4; i++) {
				playerHoldCardNums[i] = br.readByte();
			}
			// 各家牌数
			for (int i = 0; i < 3; i++) {
				this.allPlayerCardNum[i] = br.readByte();
			}
			br.skip(1);
			// 33Byte //玩家自己的牌
			this.myCardList = new byte[33];
			for (int i = 0; i < 33; i++) {
				this.myCardList[i] = br.readByte();
			}
			byte index = 0;
			byte[] rightCardNum = new byte[3];
			for (int i = 0; i < 3; i++) {
				rightCardNum[i] = br.readByte();
			}
			br.skip(1);
			// 各家出牌个数
			byte[] leftCardNum = new byte[3];
			for (int i = 0; i < 3; i++) {
				leftCardNum[i] = br.readByte();
			}
			br.skip(1);
			// Each seat has a fixed 33-byte block. All 33 bytes are consumed so the next seat's
			// block starts in line, but only the first leftCardNum[i] bytes are kept: e.g. 5 gives
			// a five-element Vector and the other 28 bytes are dropped.
			for (int i = 0; i < 3; i++) {
				outCards[i] = new Vector();
				// 每家固定33Byte，只取有效的出牌
				for (int r = 0; r < 33; r++) {
					byte value = br.readByte();
					if (index < leftCardNum[i]) {
						outCards[i].addElement(new Integer(value));
						++index;
					}

				}
				// Reset so the next seat counts from zero.
				index = 0;
			}
			br.skip(33);
			
			this.roomType = br.readByte();

			br.skip(5);
			byte[] unusedBytes = new byte[3];
			for (int i = 0; i < 3; i++) {
				unusedBytes[i] = br.readByte();
			}
			this.thinkTime  =br.readByte();
			o = this;
		} catch (IOException e) {
		}
		return o;
	}
}
