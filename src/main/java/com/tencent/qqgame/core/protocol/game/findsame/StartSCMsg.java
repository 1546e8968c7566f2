/*
 * Reads the start-of-game map: a declared size, a version, then the card bytes, each shifted down
 * by 2.
 */
package com.tencent.qqgame.core.protocol.game.findsame;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 开始 cmd 2
 */
public class StartSCMsg extends GameSCMsg {

	public int mapSize = 0;
	public int mapVer = 0;
	public byte[] map = null;

	public StartSCMsg() {
	}

	public StartSCMsg(AbstractMsg src) {
		this.copyFrom(src);
	}

	@Override
	protected void copyFrom(AbstractMsg src) {
		super.copyFrom(src);
		if ( src != null && src instanceof StartSCMsg ) {
		}
	}

	@Override
	public Object read(Object obj) {
		BytesReader reader = (BytesReader)obj;
		try {
			// The declared size counts 8 bytes beyond the map, so a value of 108 means 100 map
			// bytes.
			mapSize = reader.readIntC()-8;
			mapVer = reader.readIntC();
			// A negative size or one larger than what remains leaves map null, and the message
			// returns without reading cards.
			if (mapSize < 0 || mapSize > reader.available()) {
				return this;
			}
			map = new byte[mapSize];
			for (int i = 0; i < map.length; i++)
				map[i] = (byte)(reader.readByte() - 2);

		} catch (Exception e) {
		}		
		return this;
	}
}
