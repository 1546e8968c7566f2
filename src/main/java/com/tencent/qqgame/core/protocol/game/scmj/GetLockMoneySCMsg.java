/*
 * Decodes the reply to a coin lock request. After the eight-byte head come one byte for the chair
 * and one for the lock result.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

// 锁定金币是否成功
public class GetLockMoneySCMsg extends GameSCMsg {

	public GetLockMoneySCMsg() {
		super();
	}

	public GetLockMoneySCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}

	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof GetLockMoneySCMsg) {
		}
	}

	public byte byChair = 0; // 座位号
	/**
	 * Starts at -1, so a frame too short to reach this byte leaves -1 rather than 0.
	 */
	public byte byResult = -1; // 锁定结果

	public Object read(Object obj) {
		BytesReader br = (BytesReader) obj;
		try {
			br.skip(8); // 固定帧头长度
			byChair = br.readByte();
			byResult = br.readByte();
		} catch (Exception e) {
		}
		return this;
	}

}
