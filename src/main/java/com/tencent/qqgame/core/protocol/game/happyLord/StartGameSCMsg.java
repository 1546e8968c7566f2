/*
 * Parses a start-of-game notice: first the seat that begins the bidding, then the multiple, each
 * read as an int. Any exception returns null.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class StartGameSCMsg extends GameSCMsg{
	//从哪个玩家开始叫地主
	public int talWho = 0;
	//最高分
	public int multip = 0;
	
	public StartGameSCMsg(){
		
	}
	/**
	 * 复制构造函数
	 */
	public StartGameSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	/**
	 * 拷贝
	 */
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof StartGameSCMsg))
		    return;
	}
	/**
	 * 解析后台消息
	 */
	public Object read(Object protocolReader){
		BytesReader br=(BytesReader)protocolReader;
		try{	
			// The int is narrowed to byte and widened back, so only its low 8 bits survive,
			// sign-extended.
			talWho = (byte)br.readIntC();
			multip = br.readIntC();			
		}
		catch(Exception e){
			return null;
		}
        return this;
	}
}
