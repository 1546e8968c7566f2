/*
 * Builds a client-to-server packet with header pair 123 and 10 and command byte 0x08. The command
 * carries no payload, only two zero bytes inside the size-flagged body.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class StartGameCSMsg extends Msg{
	public StartGameCSMsg(){
		super((short) 123, (short) 10);
	}
	@Override
	protected byte[] writeMsgData() {
		// The order is size flag, command byte, the two zero bytes, then fillSizeFlag to complete
		// the length.
		BytesWriter byteWriter=new BytesWriter();
		byteWriter.writeSizeFlag();
		byteWriter.writeByte(0x08);
		
		byteWriter.writeByte(0x00);
		
		byteWriter.writeByte(0x00);
		byteWriter.fillSizeFlag(false);
		
		return byteWriter.toByteArray();
	}
}
