/*
 * Sends a bare game command: the body is a length short followed by command byte 28, nothing else.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 发牌完成
 */
public class DealFinishCSMsg extends Msg
{
	private short nDataLen = -1;
	private byte cCmdID = -1;

	public DealFinishCSMsg()
	{
		//游戏协议，wServiceType节点
		super((short) 123, (short) 10);
		
		// Length 1 covers just the command byte that follows the length short.
		nDataLen = 1;
		cCmdID = 28;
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
