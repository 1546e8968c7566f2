/*
 * Sends command 10 followed by 28 zero bytes.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 本局游戏局数信息
 */
public class GetGameInfoCSMsg extends Msg
{
	private short nDataLen = -1;
	private byte cCmdID = -1;

	public GetGameInfoCSMsg()
	{
		//游戏协议，wServiceType节点
		super((short) 123, (short) 10);
		
		nDataLen = 29;
		cCmdID = 10;
	}
	
	@Override
	protected byte[] writeMsgData()
	{
		BytesWriter writer = new BytesWriter();
		
		writer.writeShort(nDataLen);
		writer.writeByte(cCmdID);
		// nDataLen counts the command byte, so 29 - 1 = 28 zero bytes pad the body to the declared
		// length.
		for (int i=0;i<nDataLen-1;i++)
		{
			writer.writeByte((byte)0);
		}
		
		return writer.toByteArray();
	}

}
