/*
 * Decodes the mission-complete notice into five fields read back to back, 13 bytes in all; unlike
 * the fetch replies, no status short comes first.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

public class NotifyMissionCompleteSCMsg extends GameSCMsg {
	//游戏转发UIN
	public long uin;
	//游戏ID
	public short gameId;
	//任务ID
	public int missionId;
	//是否为成就
	public boolean acheve;
	//触发时间
	public long finishTime;

	/**
	 * Constructor for read
	 * @param msg
	 */
	public NotifyMissionCompleteSCMsg(AbstractMsg msg) {
		super(msg);
	}

	public NotifyMissionCompleteSCMsg() {
	}

	/* (non-Javadoc)
	 * @see com.tencent.qqgame.core.protocol.AbstractMsg#read(java.lang.Object)
	 */
	public Object read(Object o) {
		try {
			BytesReader reader = (BytesReader) o;
			// The 0xFFFFFFFFL and 0xFFFF masks read the UIN, finish time and mission id as
			// unsigned, e.g. a raw short -1 gives missionId 65535.
			uin = 0xFFFFFFFFL&reader.readInt();
			gameId = reader.readShort();
			missionId = 0xFFFF&reader.readShort();
			acheve = reader.readByte() != 0;
			finishTime = 0xFFFFFFFFL&reader.readInt();
			return this;
		} catch (IOException e) {
			return null;
		}
	}
}
