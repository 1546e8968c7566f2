/*
 * Builds the CMD_REQUEST_CHENGDU_XZ_CONTINUE request, which is only the shared header with a
 * zero-length payload, so its length field is 12.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class RequestContinueCSMsg extends ScmjCSMsg
{
	public RequestContinueCSMsg()
	{
		super();
		this.cCmdID = ScmjConst.CMD_REQUEST_CHENGDU_XZ_CONTINUE;
	}

	@Override
	protected byte[] writeMsgData()
	{
		BytesWriter writer = new BytesWriter();
		makeplayMsgHead(writer, cCmdID, 0, 0);
		
		return writer.toByteArray();
	}
}
