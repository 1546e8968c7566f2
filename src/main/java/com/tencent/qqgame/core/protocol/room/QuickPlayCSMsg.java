/*
 * Builds the client's quick-play request; the body is the game ID, the caller's condition, the
 * shared flag byte and the zone ID, written in that order.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class QuickPlayCSMsg extends Msg {

	private short condition;
	private short mZoneID;

	public QuickPlayCSMsg(short condition, short mZoneID) {
		super((short) 407, (short) 10);
		this.condition = condition;
		this.mZoneID = mZoneID;
	}

    @Override
    protected byte[] writeMsgData() {
    	BytesWriter bos = new BytesWriter();
        // gameid and iFlag are read from CommonData when the body is written, not when the message
        // is built.
        bos.writeShort(CommonData.gameid);
        bos.writeShort(condition);
        bos.writeByte(CommonData.iFlag);
        bos.writeShort(mZoneID);
        return bos.toByteArray();
    }
}
