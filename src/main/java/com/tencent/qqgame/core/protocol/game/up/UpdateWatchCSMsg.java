/*
 * Builds the outgoing request that updates whether the table may be watched. It writes a length
 * field, the command byte and one flag byte, 1 for allowed and 0 otherwise.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class UpdateWatchCSMsg extends Msg{
	private short nDataLen = -1;	
	private byte cCmdID = -1;
	private boolean canWacth = false;
	
	public UpdateWatchCSMsg(boolean canWacth){
		super((short)123, (short)0xa);
		
		// A length of 2 covers the two single-byte writes that follow the length field.
		nDataLen=2;
		cCmdID = UpConst.CMD_REQUEST_UPDATEVIEWOPITION;
		
		this.canWacth = canWacth;
	}
		
	protected byte[] writeMsgData() 
	{
		byte[] bArr = null;
		BytesWriter pw = new BytesWriter();
		pw.writeShort(nDataLen);		
		pw.writeByte(cCmdID);
		pw.writeByte(canWacth ? (byte)1 : (byte)0);		
		bArr = pw.toByteArray();
		return bArr;
	}	
}
