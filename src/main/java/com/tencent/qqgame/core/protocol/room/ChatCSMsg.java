/*
 * Sends a chat line as a short length, the byte pair FE FF (the UTF-16 big-endian byte order
 * mark), and two bytes per character.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/** 
 * 聊天 
 */
public class ChatCSMsg extends Msg
{
	/** 聊天内容 */
	private String msgInfo;
	
	public ChatCSMsg(String info) 
	{
		super((short) 124, (short) 10);
		this.msgInfo = info;
	}

	protected byte[] writeMsgData() 
	{
		BytesWriter dos=new BytesWriter();
		
		char s[]=new char[this.msgInfo.length()];
		this.msgInfo.getChars(0, this.msgInfo.length(), s, 0);
		// The length counts the two mark bytes plus two per char, so "hi" gives 2*2+2 = 6.
		dos.writeShort((short)(s.length*2+2));
		// -2 and -1 are the bytes 0xFE and 0xFF.
		dos.writeByte(-2);
		dos.writeByte(-1);
		byte buf[] = new byte[s.length*2];
		GameMsgData.GetByteFromChars(buf, 0, s, 0, s.length);
		dos.write(buf);
		return dos.toByteArray();
	}
}
