/*
 * Parses the doubling prompt: four ints that become can-double flags (true only when 1), then the
 * doubling limit, then four ints narrowed to bytes as reasons. Any exception returns null.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 提示是否要加倍
 */
public class StartDoubleSCMsg extends GameSCMsg{
	//是否能加倍
	public 	boolean[] isCanDouble = null;
	//加倍的最高倍数
	public int doubleLimit=0;
	
	//在什么情况下不能加倍
	public byte[] reason = null;
	
	public StartDoubleSCMsg(){
		
	}
	/**
	 * 复制构造函数
	 */
	public StartDoubleSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	/**
	 * 拷贝
	 */
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof StartDoubleSCMsg))
		    return;
		
		
	}
	/**
	 * 解析后台消息
	 */
	public Object read(Object protocolReader){
		BytesReader br=(BytesReader)protocolReader;
		try{	
			// Both arrays are allocated fresh on every read, so results from an earlier read are
			// never overwritten in place.
			isCanDouble=new boolean[4];			
			reason=new byte[4]; 
			for(byte i=0;i<4;i++){
				isCanDouble[i]=br.readIntC()==1?true:false;
			}
			doubleLimit=br.readIntC();
			// Each reason is sent as an int and narrowed to byte, which keeps only its low 8 bits.
			for(byte i=0;i<4;i++){
				reason[i]=(byte)br.readIntC();
			}		
		}
		catch(Exception e){
			return null;
		}
        return this;
	}
}
