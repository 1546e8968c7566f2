/*
 * Base for scmj requests: subclasses set cCmdID in their constructor and begin their body with the
 * header makeplayMsgHead writes.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class ScmjCSMsg extends Msg
{
	protected byte cCmdID = -1;
	
	public ScmjCSMsg()
	{
		super((short)123, (short)10);
	}

	public BytesWriter makeplayMsgHead(BytesWriter writer, byte cmdId, 
			int srcChairId, int dataLength)
	{
		// The short written is dataLength + 12, counting the 12 header bytes after it plus the
		// payload; dataLength 3 gives 24 + 3 - 12 = 15.
		short nPlayDataLen = (short) (dataLength + 24);
		
		writer.writeShort((short)(nPlayDataLen - 12));
		writer.writeByte(cmdId);
		writer.writeByte((byte)0);
		writer.writeByte((byte)0);
		writer.writeByte((byte)0);
		writer.writeInt(srcChairId);
		writer.writeInt(dataLength);
		return writer;
	}
}
