/*
 * Parses the bottom-cards reveal: the caller's id, the multiple, then a 4-byte card area of which
 * the first 3 bytes go into backCards, and finally 4 trailing bytes that are skipped. Any
 * exception returns null.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class ShowBeneathSCMsgHappy extends GameSCMsg{
	
	//叫地主ID
	public byte lordId=-1;
	
	//叫地主倍数成数
	public int multip=0;	
	
	//只显示最初3张牌
	public byte[] backCards = new byte[3];
	
	public ShowBeneathSCMsgHappy(){
		
	}
	/**
	 * 复制构造函数
	 */
	public ShowBeneathSCMsgHappy(AbstractMsg msg) {
		copyFrom(msg);
	}
	/**
	 * 拷贝
	 */
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof ShowBeneathSCMsgHappy))
		    return;
		
		
	}
	/**
	 * 解析后台消息
	 */
	public Object read(Object protocolReader){
		BytesReader br=(BytesReader)protocolReader;
		try{
			
			lordId=(byte)br.readIntC();	
			multip=br.readIntC();				
			// The fourth byte of the card area is read and dropped to reach the trailing 4 bytes.
			for(byte i=0;i<4;i++){
				if(i<3){
					backCards[i] = br.readByte();			
				}else{
					br.readByte();	
				}
			}
			br.skip(4);
		}
		catch(Exception e){
			return null;
		}
        return this;
	}
}
