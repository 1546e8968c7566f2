/*
 * Sends a bare game command: the body is a length short followed by command byte 60, nothing else.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 继续游戏
 */
public class ContinusPlayCSMsg extends Msg
{
	private short nDataLen = -1;
	private byte cCmdID = -1;

	public ContinusPlayCSMsg()
	{
		//游戏协议，wServiceType节点
		super((short) 123, (short) 10);
		
		// Length 1 counts only the command byte written after the length short.
		nDataLen = 1;
		cCmdID = 60;
	}
	
	@Override
	protected byte[] writeMsgData()
	{
		BytesWriter writer = new BytesWriter();
		
		writer.writeShort(nDataLen);
		writer.writeByte(cCmdID);
		
		return writer.toByteArray();
	}

}
