/*
 * Parses the start-of-play notice, which holds one int: the seat that plays first. It narrows that
 * int to a byte and returns null on any exception.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 通知客户端开始出牌，由某个玩家发起
 */

public class StartOutCardsSCMsg extends GameSCMsg{
	
	//首次出牌是谁
	public byte firstTalker=0;
	
	public StartOutCardsSCMsg(){
		
	}
	/**
	 * 复制构造函数
	 */
	public StartOutCardsSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	/**
	 * 拷贝
	 */
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof StartOutCardsSCMsg))
		    return;
	}	
	/**
	 * 解析后台消息
	 */
	public Object read(Object protocolReader){
		BytesReader br=(BytesReader)protocolReader;
		try{
			// Only the low 8 bits of the int are kept.
			firstTalker=(byte)br.readIntC();
		}
		catch(Exception e){
			return null;
		}
        return this;
	}
}
