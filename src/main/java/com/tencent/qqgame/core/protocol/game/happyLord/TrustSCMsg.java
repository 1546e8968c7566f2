/*
 * Parses a trust-state change: the seat id as an int narrowed to byte, then an int that sets
 * isTrust only when it equals 1.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class TrustSCMsg extends GameSCMsg{
	//自动代打玩家ID
	public byte talkWho = 0;
	public boolean isTrust;
	public TrustSCMsg(){
		
	}
	/**
	 * 复制构造函数
	 */
	public TrustSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	/**
	 * 拷贝
	 */
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof TrustSCMsg))
		    return;
	}	
	/**
	 * Any exception is ignored and this is still returned, with whatever fields were read before
	 * the failure.
	 */
	public Object read(Object protocolReader){
		BytesReader br = (BytesReader)protocolReader;
		try {
			talkWho = (byte)br.readIntC();
			isTrust = br.readIntC() == 1?true:false;
		} catch (Exception e) {
		}
		return this;
	}
}
