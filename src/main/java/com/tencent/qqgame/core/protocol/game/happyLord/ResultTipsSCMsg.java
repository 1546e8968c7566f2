/*
 * Reads a fixed 128-byte text block from the server. It keeps the raw bytes in b and turns them
 * into tip through Tools.replaceGB2312Str. On any exception it prints the stack trace and returns
 * null instead of this.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.Tools;

/**
 * 通用提示信息
 */
public class ResultTipsSCMsg extends GameSCMsg{	
	
	//消息
	public byte[] b=null;
	//消息
	public String tip="";
	
	public ResultTipsSCMsg(){
		
	}
	/**
	 * 复制构造函数
	 */
	public ResultTipsSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	/**
	 * 拷贝
	 */	
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof ResultTipsSCMsg))
		    return;		
	}
	/**
	 * 解析后台消息
	 */
	public Object read(Object protocolReader){
		BytesReader br=(BytesReader)protocolReader;
		try{	
			this.b=new byte[128];
			this.b=new byte[128];
			// The message layout is exactly 128 bytes, so the buffer size sets how much of the
			// stream this message consumes.
			br.read(this.b);
			this.tip = Tools.replaceGB2312Str(this.b);
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
        return this;
	}
}
