/*
 * Builds the task-progress request under MB_ID_FETCH_MISSION_STATUS, with the same 18-byte body as
 * FetchAchievementCSMsg: zero UIN, game id, zero scene, client type 4, zero sequence.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class FetchMissionStatusCSMsg extends Msg {
	public FetchMissionStatusCSMsg() {
		super(LordConst.MB_ID_FETCH_MISSION_STATUS, (short) 10);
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
