/*
 * Parses a server message about a played hand: who played, the cards, a bomb flag, a
 * remaining-card count, the multiple, who plays next, and the first-play and trust flags. read
 * takes these from a BytesReader in a fixed order. It returns this even when an exception stops
 * parsing part way, leaving the fields that were not reached at their previous values.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class OutCardsSCMsg extends GameSCMsg {
	//谁出牌
	public byte talkWho=0;
	//出了哪些牌 
	public byte[] cards=null;
	//是否是炸弹
	public boolean isBomb=false;
	//谁的剩余牌数
	public byte leaveCardNum=0;
	//当前倍数
	public int multip=0;	
	//轮到谁出牌
	public byte nextTalkWho=0;
	//是否开始
	public boolean isFirstOut=false;
	//是否托管
	public boolean isTrust=false;
	
	public OutCardsSCMsg(){
		
	}
	/**
	 * 复制构造函数
	 */
	public OutCardsSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	/**
	 * 拷贝
	 */
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof OutCardsSCMsg))
		    return;
		
		
	}		
	/**
	 * 解析后台消息
	 */
	public Object read(Object protocolReader){
		BytesReader br=(BytesReader)protocolReader;
		try{
			talkWho=(byte)br.readIntC();
			int length=br.readIntC();	
			cards=new byte[length];
			// The card area is a fixed 20-byte slot. Only the first length bytes are kept and the
			// rest are skipped, so that the bomb flag starts right after the slot; for example,
			// length 5 keeps 5 bytes and skips 15.
			for(byte i=0;i<20;i++){
				if(i<length){
					cards[i]=br.readByte();
				}else{
					br.skip(1);
				}
			}
			isBomb=br.readIntC()==1?true:false;;
			leaveCardNum=(byte)br.readIntC();
			multip=br.readIntC();			
			nextTalkWho=(byte)br.readIntC();
			isFirstOut=br.readIntC()==1?true:false;			
			// Twenty bytes between the first-play flag and the trust byte are consumed unread.
			br.skip(20);
			isTrust=br.readByte()==1?true:false;
		}
		catch(Exception e){
			
		}
        return this;
	}
}
