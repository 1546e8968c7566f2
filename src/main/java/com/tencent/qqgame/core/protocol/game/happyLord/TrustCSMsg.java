/*
 * Builds a client-to-server packet with header pair 123 and 10, command byte 0x5D, the trust flag
 * as an int and two zero bytes, inside a size-flagged body.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 是否托管
 */
public class TrustCSMsg extends Msg{
	private boolean isTrust=false;
	public TrustCSMsg(boolean isTrust){
		super((short) 123, (short) 10);
		
		this.isTrust=isTrust;
	}
	@Override
	protected byte[] writeMsgData() {
		BytesWriter byteWriter=new BytesWriter();
		byteWriter.writeSizeFlag();
		byteWriter.writeByte(0x5D);
		
		// The flag is sent as 1 or 0 through writeInt, while ShareCardsCSMsg writes its value with
		// writeCInt.
		byteWriter.writeInt(isTrust?1:0);
		
		byteWriter.writeByte(0x00);
		byteWriter.writeByte(0x00);
		

		byteWriter.fillSizeFlag(false);
		
		return byteWriter.toByteArray();
	}

}
