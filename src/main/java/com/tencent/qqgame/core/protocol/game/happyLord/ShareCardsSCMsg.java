package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * Parses a shared-hand notice: two multiple values, the sharing player's id, a fixed 30-byte card
 * area and then the number of valid cards. It copies only the counted cards into sharedCards, and
 * any exception makes read return null.
 */
public class ShareCardsSCMsg extends GameSCMsg{
	
	public int hisMulity = 0;
	
	public int mulityNow = 0;
	
	public int sharePlayerId = 0;
	
	///分享的手牌
	public byte[] sharedCards = null;
	
	public int sharedCardsNum = 0;
	
	public ShareCardsSCMsg(){
		
	}
	/**
	 * 复制构造函数
	 */
	public ShareCardsSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	/**
	 * 拷贝
	 */
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof ShareCardsSCMsg))
		    return;
		
		
	}		
	/**
	 * 解析后台消息
	 */
	public Object read(Object protocolReader){
		BytesReader br=(BytesReader)protocolReader;
		try{
			hisMulity = br.readIntC();
			mulityNow = br.readIntC();
			// The int is narrowed to byte before being stored in an int field, so values above 127
			// come back negative; for example, 200 becomes -56.
			sharePlayerId = (byte) br.readIntC();
			// All 30 bytes are read before the count, because the count follows the card area on
			// the wire.
			byte[] cards = new byte[30];
			for (byte i = 0; i < 30; i++) {
				cards[i] = br.readByte();
			}
			sharedCardsNum = br.readIntC();
			// A count of 0 gives an empty array. A count above 30 makes the copy go past the end
			// of cards and throw, which leads to a return of null.
			sharedCards = new byte[sharedCardsNum];
			for (byte i = 0; i < sharedCardsNum; i++) {
				sharedCards[i] = cards[i];
			}
		}
		catch(Exception e){
			return null;
		}
        return this;
	}
}
