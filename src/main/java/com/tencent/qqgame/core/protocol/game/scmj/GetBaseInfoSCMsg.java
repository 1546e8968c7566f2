/*
 * Decodes the table base-info frame from a BytesReader into public fields. After the eight-byte
 * head it takes nGameStyle and ucIsTestRoom, steps over the room name and several counters without
 * keeping them, and ends on nMinFan.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

// 成都麻将桌面基础信息
public class GetBaseInfoSCMsg extends GameSCMsg {

	public int nGameStyle = -1;// 桌面类型
	public byte ucIsTestRoom;// 是否是体验场标志
	public int nMinFan = -1;// 最低胡牌番数

	public GetBaseInfoSCMsg() {
		super();
	}

	public GetBaseInfoSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}

	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof GetBaseInfoSCMsg) {
		}
	}

	public Object read(Object obj) {
		BytesReader br = (BytesReader) obj;
		try {
			br.skip(8); // 固定帧头长度
			nGameStyle = br.readIntC();
			ucIsTestRoom = br.readByte();
			// The seven skips here total 47 bytes (32+1+4+1+1+4+4). nMinFan is read correctly only
			// while that total matches the sender's layout.
			br.skip(32); // szRoomName
			br.skip(1); // ucTableSize
			br.skip(4); // nLevel
			br.skip(1); // nLimitTime
			br.skip(1); // nItemPermit
			br.skip(4); // nPlayerNum
			br.skip(4); // nCommenGameMinMoney
			nMinFan = br.readIntC();

		} catch (Exception e) {
		}
		return this;
	}

}
