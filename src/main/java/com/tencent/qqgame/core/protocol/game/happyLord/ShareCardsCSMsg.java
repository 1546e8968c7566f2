/*
 * Builds a client-to-server packet with the header pair 123 and 10. Its body is command byte 0x09,
 * the mulit value and two zero bytes, framed by a size flag that is written first and filled in at
 * the end.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class ShareCardsCSMsg extends Msg{
	
	private int mulit = 0;
	/**
	 * The value passed in is written to the wire unchanged.
	 */
	public ShareCardsCSMsg(int mulit) {
		super((short) 123, (short) 10);
		this.mulit = mulit;
	}

	@Override
	protected byte[] writeMsgData() {
		BytesWriter bw = new BytesWriter();
		// This reserves the size field; fillSizeFlag below completes it once the body is written.
		bw.writeSizeFlag();
		bw.writeByte(0x09);
		bw.writeCInt(mulit); //0x01代表要牌，0x02代表加倍
		bw.writeByte(0x00);
		bw.writeByte(0x00);
		bw.fillSizeFlag(false);
		return bw.toByteArray();
	}
}
