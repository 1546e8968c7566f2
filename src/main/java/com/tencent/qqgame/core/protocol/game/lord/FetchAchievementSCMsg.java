/*
 * Decodes the reply to FetchAchievementCSMsg into GloryProgress entries. A leading status short
 * gates all parsing: any nonzero value returns the message with every field at its default and gps
 * null. Each entry carries a list of 64-bit values, of which only the first is kept.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

public class FetchAchievementSCMsg extends GameSCMsg {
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
	//成就进度
	public GloryProgress[] gps;

	/**
	 * Constructor for read
	 * @param msg
	 */
	public FetchAchievementSCMsg(AbstractMsg msg) {
		super(msg);
	}

	public FetchAchievementSCMsg() {
	}

	/* (non-Javadoc)
	 * @see com.tencent.qqgame.core.protocol.AbstractMsg#read(java.lang.Object)
	 */
	public Object read(Object o) {
		try {
			BytesReader reader = (BytesReader) o;
			short result = reader.readShort();

			if(result == 0) {
				// Masking with 0xFFFFFFFFL treats the int as unsigned, so a raw -1 becomes
				// 4294967295 rather than staying negative.
				uin = 0xFFFFFFFFL&reader.readInt();
				transparent = reader.readInt();
				gameId = reader.readShort();
				sceneId = 0xFFFFFFFFL&reader.readInt();
				clientType = reader.readInt();
				// The count is an unsigned short, so a raw -1 means 65535 entries; a count of 0
				// leaves gps null rather than empty.
				int gpLen = 0xFFFF&reader.readShort();
				if(gpLen > 0) {
					gps = new GloryProgress[gpLen];
					for(int i = 0; i < gpLen; i++) {
						// This local gameId shadows the field, so per-entry ids never overwrite
						// the header gameId.
						short gameId = reader.readShort();
						short taskID = reader.readShort();
						boolean flag = reader.readByte() != 0;
						int finishTime = (int)(0xFFFFFFFFL&reader.readInt());
						int valueLen = 0xFFFF&reader.readShort();
						gps[i] = new GloryProgress();
						gps[i].taskID = taskID;
						gps[i].gameId = gameId;
						gps[i].flag = flag;
						gps[i].finishTime = finishTime;
						// Every value is read to keep the reader aligned for the next entry,
						// though only index 0 is stored; with valueLen 0 progressValue stays 0.
						for(int j = 0; j < valueLen; j++) {
							long value = reader.readLong();
							if(j == 0) {
								gps[i].progressValue = value;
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
