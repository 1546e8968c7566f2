/*
 * Kick request whose body is only the target's id written as a four-byte int.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;
import com.tencent.qqgame.core.sharedata.protocolTools;

/**
 * 踢人请求消息 0x0072
 */
public class KickCSMsg extends Msg
{
	//被踢uin
	private long Uin = 0;


	public KickCSMsg(long Uin)
	{
		// 114 is the 0x0072 named in the class comment.
		super((short) 114, (short) 10);
        this.Uin = Uin;
	}

	/**
	 * 写消息体数据
	 */
	protected byte[] writeMsgData()
	{
		BytesWriter dos=new BytesWriter();
	    // The cast keeps the low 32 bits, so an id of 4294967295 is sent as FF FF FF FF.
	    dos.writeInt((int)this.Uin);
	    protocolTools.debug("sendKickPlayerMsg:"+this.Uin);

		return dos.toByteArray();
	}
}
