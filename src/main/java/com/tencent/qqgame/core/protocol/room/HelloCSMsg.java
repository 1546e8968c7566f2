/*
 * Heartbeat request whose body is a short length followed by the raw heartbeat bytes.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 心跳请求消息
 */
public class HelloCSMsg extends Msg
{
	//心跳包数据
	private byte[] helloInfo=null;

	public HelloCSMsg(byte[] pHelloInfo) 
	{
		super((short) 500, (short) 10);
		this.helloInfo=pHelloInfo;
	}

	/**
	 * 写消息体数据
	 */
	protected byte[] writeMsgData() 
	{
		BytesWriter dos=new BytesWriter();
		// A null payload leaves the length at 0, so the body is just the two-byte length.
		short dataLength=0;
		if(this.helloInfo!=null)
		{
			dataLength=(short)this.helloInfo.length;
		}
		dos.writeShort(dataLength);
		// This check also keeps the loop away from a null array.
		if(dataLength>0)
		{
			for(int i=0;i<this.helloInfo.length;i++)
			{
				dos.writeByte(this.helloInfo[i]);
			}
		}
		return dos.toByteArray();
	}
}
