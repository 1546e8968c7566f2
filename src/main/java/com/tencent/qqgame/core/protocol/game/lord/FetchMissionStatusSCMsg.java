/*
 * Decodes the reply to FetchMissionStatusCSMsg into TaskProgress entries. As in
 * FetchAchievementSCMsg, a nonzero leading status short returns the message with tps null. Each
 * entry's state short is folded into two booleans, and only the first of its 64-bit values is
 * kept.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

public class FetchMissionStatusSCMsg extends GameSCMsg {
	//游戏转发UIN
	public long uin;
	//请求序号
	public int transparent;
	//游戏ID
	public short gameId;
	//场景ID
	public long sceneId;
	//客户端类型
	public int clientType;
	//任务进度
	public TaskProgress[] tps;

	/**
	 * Constructor for read
	 * @param msg
	 */
	public FetchMissionStatusSCMsg(AbstractMsg msg) {
		super(msg);
	}

	public FetchMissionStatusSCMsg() {
	}

	/* (non-Javadoc)
	 * @see com.tencent.qqgame.core.protocol.AbstractMsg#read(java.lang.Object)
	 */
	public Object read(Object o) {
		try {
			BytesReader reader = (BytesReader) o;
			short result = reader.readShort();

			if(result == 0) {
				uin = 0xFFFFFFFFL&reader.readInt();
				transparent = reader.readInt();
				gameId = reader.readShort();
				sceneId = 0xFFFFFFFFL&reader.readInt();
				clientType = reader.readInt();
				int tpLen = 0xFFFF&reader.readShort();
				if(tpLen > 0) {
					tps = new TaskProgress[tpLen];
					for(int i = 0; i < tpLen; i++) {
						// This local gameId shadows the field, so entry ids never overwrite the
						// header gameId.
						short gameId = reader.readShort();
						short taskID = reader.readShort();
						short state = reader.readShort();
						int valueLen = 0xFFFF&reader.readShort();
						tps[i] = new TaskProgress();
						tps[i].taskID = taskID;
						tps[i].gameId = gameId;
						// State 1 sets get false and leaves flag at false; any other state sets
						// get true, with flag true only for 3 or 4, e.g. state 2 gives get true,
						// flag false.
						if(state == 1) {
							tps[i].get = false;
						} else {
							tps[i].get = true;
							tps[i].flag = false;
							if(state == 3 || state == 4) {
								tps[i].flag = true;
							}
						}
						// All valueLen longs are consumed so the next entry starts at the right
						// byte; only j == 0 is stored.
						for(int j = 0; j < valueLen; j++) {
							long value = reader.readLong();
							if(j == 0) {
								tps[i].progressValue = value;
							}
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
