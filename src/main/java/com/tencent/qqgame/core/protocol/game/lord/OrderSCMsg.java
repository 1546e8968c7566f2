/*
 * Decodes a bid or doubling update for SC_ORDER: who called, the score, and whether bidding goes
 * on.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

public class OrderSCMsg extends GameSCMsg {
	/**
	 * 第一个说抢或不抢的人 （或说是否加倍的人）
	 */
	public byte caller = 0;

	/**
	 * 倍数 0,1,2,3
	 */
	public byte score = 0;

	/**
	 * 叫抢结束
	 */
	public boolean over = false;

	/**
	 * 该说话的人 在叫地主时，等于 caller;<br>
	 * 在加倍时，可能是 alpha 也可能是 beta
	 */
	public byte talkWho = 0;

	public OrderSCMsg(AbstractMsg msg) {
		super();
		copyFrom(msg);
	}

	public Object read(Object o) {
		try {
			BytesReader reader = (BytesReader) o;
			caller = reader.readByte();
			score = reader.readByte();
			byte flag = reader.readByte();

			// A flag of 0 ends bidding and the body stops there, so talkWho repeats caller; any
			// other value means a fourth byte names the next speaker.
			over = flag == 0;
			if (over) {
				talkWho = caller;
			} else
				talkWho = reader.readByte();
			return this;
		} catch (IOException e) {
			return null;
		}
	}

}
