/*
 * Sends a bare game command: the body is a length short followed by command byte 32, with no other
 * data.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 开启/取消托管
 */
public class AutoPlayCSMsg extends Msg
{
	private short nDataLen = -1;
	private byte cCmdID = -1;

	public AutoPlayCSMsg()
	{
		//游戏协议，wServiceType节点
		super((short) 123, (short) 10);
		
		// Length 1 counts only the command byte that follows the length short.
		nDataLen = 1;
		cCmdID = 32;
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
