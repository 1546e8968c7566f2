/*
 * Builds the achievement-progress request under MB_ID_FETCH_ACHIEVEMRNT; its 18-byte body of four
 * ints around the GAME_ID short matches FetchMissionStatusCSMsg byte for byte.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class FetchAchievementCSMsg extends Msg {
	public FetchAchievementCSMsg() {
		super(LordConst.MB_ID_FETCH_ACHIEVEMRNT, (short) 10);
	}

	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		writer.writeInt(0);				//游戏转发UIN
		writer.writeShort(LordConst.GAME_ID);		//游戏ID
		writer.writeInt(0);				//场景ID（0）
		writer.writeInt(4);				//客户端类型（4为WEB）
		writer.writeInt(0);				//本次请求归0
		return writer.toByteArray();
	}
}
