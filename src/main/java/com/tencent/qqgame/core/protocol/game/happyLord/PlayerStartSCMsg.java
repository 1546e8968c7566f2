/*
 * A server message with no body of its own: read casts the reader, consumes no bytes and returns
 * this.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class PlayerStartSCMsg extends GameSCMsg{
	
	public PlayerStartSCMsg(){
	}
	/**
	 * 复制构造函数
	 */
	public PlayerStartSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	/**
	 * 解析后台消息
	 */
	public Object read(Object protocolReader){
		BytesReader br=(BytesReader)protocolReader;
		return this;
	}
}
