/*
 * Reads a 256-byte text block and decodes it as GB2312 into gifMsg. It then reads four ints and
 * discards them, so that the whole body is consumed. Any exception, including an unsupported
 * charset, makes read return null.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class RoundGiftTipSCMsg extends GameSCMsg{
	/**
	 * 信息提示内容
	 */
	public String gifMsg = null;

	public RoundGiftTipSCMsg(){
		
	}
	/**
	 * 复制构造函数
	 */
	public RoundGiftTipSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	/**
	 * 拷贝
	 */	
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof RoundGiftTipSCMsg))
		    return;		
	}
	/**
	 * 解析后台消息
	 */
	public Object read(Object protocolReader){
		BytesReader br=(BytesReader)protocolReader;
		try{
			byte[] tem = new byte[256];
			br.read(tem);
			// All 256 bytes are decoded as they are, so any padding bytes after the text become
			// part of the string.
			gifMsg = new String(tem, "GB2312");
			br.readIntC();
			br.readIntC();
			br.readIntC();
			br.readIntC();
		}
		catch(Exception e){
			return null;
		}
        return this;
	}
}
