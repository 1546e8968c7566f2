package com.tencent.qqgame.core.protocol.game.findsame;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class ReMapCSMsg extends Msg {
	private int dwVersion = 0;
	private short mySeatID = 0;
	private short cCmdID = -1;
	private int userIndex=0;
	private int ITEMIndex = 0;
	private int mapSize = 0;
	private int mapVer = 0;
	private byte[] map = null; 
	/**
	 * The arguments are kept for writeMsgData, and the command id is always GAMEC_MSG_REMAP.
	 */
	public ReMapCSMsg(int dwVersion, short mySeatID, int userIndex, int ITEMIndex,
		int mapSize, int mapVer, byte [] map) {
		super((short) 0x007B, (short) 0x000A);
		this.dwVersion = dwVersion;
		this.mySeatID = mySeatID;
		cCmdID = FindSameConst.GAMEC_MSG_REMAP;
		this.userIndex = userIndex;
		this.ITEMIndex = ITEMIndex;
		this.mapSize = mapSize;
		this.mapVer = mapVer;
		this.map = map;
	}

	/**
	 * Writes version, seat and command 50, then the user index, the seat again as a C int, the
	 * item index, the map size, the map version and the map bytes.
	 */
	@Override
	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		writer.writeSizeFlag();
		writer.writeCInt(dwVersion);
		writer.writeCShort(mySeatID);
		writer.writeCShort(cCmdID);
		writer.writeCInt(userIndex);
		writer.writeCInt(mySeatID);
		writer.writeCInt(ITEMIndex);
		writer.writeCInt(mapSize);
		writer.writeCInt(mapVer);
		if (map != null)
			writer.write(map);
		writer.fillSizeFlag(false);
		return writer.toByteArray();
	}
	
}
