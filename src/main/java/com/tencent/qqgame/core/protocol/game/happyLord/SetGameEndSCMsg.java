/*
 * Reads a reason code followed by a fixed 128-byte GB2312 text block. The text is converted with
 * Tools.replaceGB2312Str and becomes the notice shown on exit. On any exception it prints the
 * stack trace and returns null instead of this.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.Tools;

/**
 * 通知客户端比赛分数不够，即将退出
 */
public class SetGameEndSCMsg  extends GameSCMsg{
	
	public int reason=0;//1无名 2对局不满 3全败
	public String noticeInfo= "" ;//退出提示框信息
	
	 public SetGameEndSCMsg(){
		
	 }
	 /**
		 * 复制构造函数
		 */
	public SetGameEndSCMsg(AbstractMsg msg) {
			copyFrom(msg);
		}
	/**
	 * 拷贝
	 */	
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof SetGameEndSCMsg))
		    return;
	}		
	/**
	 * 解析后台消息
	 */
	public Object read(Object protocolReader){
		BytesReader br=(BytesReader)protocolReader;
		try{
			// The reason int comes before the text, so these two reads must stay in this order.
			reason = br.readIntC();
			byte[] strb = new byte[128];
			br.read(strb);
			noticeInfo = Tools.replaceGB2312Str(strb);
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
        return this;
	}
}
