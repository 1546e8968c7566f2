/*
 * Decodes the end-of-round result for SC_FINISH_ROUND_NEW: three score ints, then each player's
 * remaining cards as a Vector of Integer. Unneeded fields are still read or skipped so every later
 * offset stays fixed.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;
import java.util.Vector;

public class FinishRoundNewSCMsg extends GameSCMsg {
	// 总剩余牌
	public Vector[] restCards = null;
	// 输赢分数(负数为负的,正数为正的,双扣的时候3个相加为0);
	public int[] fenList = new int[3];

	public FinishRoundNewSCMsg(AbstractMsg msg) {
		super();
		copyFrom(msg);
	}

	/* (non-Javadoc)
	 * @see com.tencent.qqgame.core.protocol.AbstractMsg#read(java.lang.Object)
	 */
	public Object read(Object o) {
		try {
			BytesReader reader = (BytesReader) o;
			for (int i = 0; i < 3; i++) {
				fenList[i] = reader.readInt(); // 三家的输赢分数,一正两负
			}
			// This discarded int and the two skips pass 140 bytes between fenList and the length
			// bytes.
			reader.readInt(); // 当局分数
			reader.skip(4);
			reader.skip(132);
			byte len;
			byte[] tableCardLen = new byte[3];
			restCards = new Vector[3];
			// 总剩余牌长度
			for (int i = 0; i < 4; i++) {
				len = reader.readByte();
				if (i < 3) {
					restCards[i] = new Vector();
					tableCardLen[i] = len;
				}
			}
			byte temp;
			// Cards sit in four fixed 33-byte slots; from each of the first three only the first
			// tableCardLen[i] bytes are kept, e.g. lengths 17, 0, 5 give Vectors of 17, 0 and 5.
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 33; j++) {
					temp = reader.readByte();
					if (i < 3) {
						if (j < tableCardLen[i]) {
							restCards[i].addElement(new Integer(temp));
						}
					}
				}
			}
			return this;
		} catch (IOException e) {
			return null;
		}
	}

}
