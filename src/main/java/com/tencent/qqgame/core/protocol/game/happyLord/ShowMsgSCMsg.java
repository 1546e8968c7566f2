/*
 * Reads a message id followed by a fixed 256-byte GB2312 text block, which Tools.replaceGB2312Str
 * converts into tipInfo. On any exception it prints the stack trace and returns null instead of
 * this.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.Tools;

public class ShowMsgSCMsg extends GameSCMsg{

	//消息id
	public int id;
	
	//消息
	public String tipInfo;
	
	public ShowMsgSCMsg(){
		
	}
	/**
	 * 复制构造函数
	 */
	public ShowMsgSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	/**
	 * 拷贝
	 */
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof ShowMsgSCMsg))
		    return;
	}		
	/**
	 * 解析后台消息
	 */
	public Object read(Object protocolReader){
		BytesReader br=(BytesReader)protocolReader;
		try{		
			id=br.readIntC();	
			// The buffer size fixes this message body at 256 text bytes after the id.
			byte[] bb = new byte[256];
			br.read(bb);
			tipInfo = Tools.replaceGB2312Str(bb);
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
        return this;
	}
	
}
