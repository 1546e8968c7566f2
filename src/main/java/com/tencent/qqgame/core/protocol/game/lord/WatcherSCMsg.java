/*
 * Parses a table snapshot of a three-seat card game. read consumes a fixed layout through one
 * BytesReader, and optional sections still take their full width by being read or skipped, so
 * later fields stay in line. It returns this on success and null on IOException.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;
import java.util.Vector;

public class WatcherSCMsg extends GameSCMsg {
	public byte gameState = 0;
	public byte whoIsLord = 0;
	public byte currentOrderValue = 0;
	public byte multiple = 0;
	public byte talkWho = 0;
	public boolean isBeneathCards = false;// 是否显示底牌
	public byte[] backCards = null;
	public boolean isAllowViewPlayerCards = false;// 是否允许看某个玩家的牌
	public byte[] viewPlayerCards = null;// 该玩家的牌
	public Vector[] outCards = null;// 各个位置出牌列表
	public byte[] allPlayerCardNum = new byte[3];// 各个游戏者的牌的张数

	public WatcherSCMsg(AbstractMsg abstractMsg) {
		copyFrom(abstractMsg);
	}

	public Object read(Object obj) {
		Object o = null;
		try {
			BytesReader br = (BytesReader) obj;
			br.skip(6);

			this.gameState = br.readByte();
			this.whoIsLord = br.readByte();
			this.currentOrderValue = br.readByte();
			this.multiple = br.readByte();
			this.talkWho = br.readByte();
			br.readByte();

			// Either branch consumes three bytes, so the layout is the same whether or not back
			// cards are shown; backCards stays null when they are hidden.
			this.isBeneathCards = br.readByte() == 1;
			if (this.isBeneathCards) {
				this.backCards = new byte[3];
				for (int i = 0; i < 3; i++) {
					this.backCards[i] = br.readByte();
				}
			} else {
				br.skip(3);
			}
			this.isAllowViewPlayerCards = br.readByte() == 1;
			byte viewPlayerCardLen = br.readByte();
			this.viewPlayerCards = new byte[viewPlayerCardLen];

			if (this.isAllowViewPlayerCards) {
				for (byte i = 0; i < viewPlayerCardLen; i++) {
					this.viewPlayerCards[i] = br.readByte();
				}
				// The player-card area is 20 bytes after the length byte: e.g. a length of 17
				// reads 17 bytes and skips 3.
				br.skip(20 - viewPlayerCardLen);
			} else {
				// 不允许看牌时填入占位牌值
				for (byte i = 0; i < viewPlayerCardLen; i++) {
					this.viewPlayerCards[i] = 55;
				}
				br.skip(20);
			}
			this.outCards = new Vector[3];
			for (int i = 0; i < 3; i++) {
				int isAll = br.readByte();
				// Each seat's block is 22 bytes: a flag, a length byte and 20 card bytes. When the
				// flag is not 1, the remaining 21 bytes are skipped and outCards[i] stays null.
				if (isAll == 1) {
					byte cardLen = br.readByte();
					Vector cards = new Vector();

					for (int j = 0; j < cardLen; j++) {
						cards.addElement(new Integer(br.readByte()));
					}
					this.outCards[i] = cards;
					br.skip(20 - cardLen);
				} else {
					br.skip(21);
				}
			}

			for (int i = 0; i < 3; i++) {
				// 3Byte //各个玩家的牌数
				this.allPlayerCardNum[i] = br.readByte();
			}

			o = this;
		} catch (IOException e) {
		}
		return o;
	}

}
