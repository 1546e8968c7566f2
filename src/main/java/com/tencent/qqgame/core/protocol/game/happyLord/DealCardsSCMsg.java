/*
 * Decodes the deal notification: three per-seat hand counts, the seat that speaks first, and this
 * player's cards from a fixed 20-byte slot, of which 17 are kept. Returns null when a read throws,
 * after printing the stack trace.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

/**<p>Title: DealCardsSCMsg</p>
 * <p>Description: 发牌消息 (带动画)</p>
 */ 
public class DealCardsSCMsg extends GameSCMsg {
	
	/**是否有发牌动画*/
	public boolean hasAni = true;
	
	//自已手里发的牌
	public byte[] myCards;
	
	/**说话人Id*/
	public byte talkWho;

	/**每个人的手牌数*/
	public  int[] playerCardNumList = new int[3];
	
	public DealCardsSCMsg(){
		
	}
	
	public DealCardsSCMsg(AbstractMsg formerMsg){
		this.copyFrom(formerMsg);;
	}
	
	protected void copyFrom(AbstractMsg msg) {	
		super.copyFrom(msg);
		if(null!=msg && msg instanceof DealCardsSCMsg){
		}
	}
	
	/**读取协议内容,data类型为BytesReader*/
	public Object read(Object data) {
		BytesReader reader = (BytesReader)data;
		DealCardsSCMsg msg = null;
		 
		try{
			/**用户手牌的张数Int,12*/
			for(byte i=0;i<3;i++){
				playerCardNumList[i] = reader.readIntC();
				protocolTools.debug("playerCardNumList["+i+"]: "+playerCardNumList[i]);
			} 
			// The int is narrowed to a byte, so only its low eight bits are kept.
			talkWho = (byte) reader.readIntC();
			
			myCards = new byte[17];
			// All 20 bytes are consumed so the reader ends past the slot; bytes 17 to 19 are
			// discarded and myCards always has length 17.
			for(int i=0; i<20; i++){
				if (i<17) {
					myCards[i] = reader.readByte(); 
				}else {
					reader.readByte();
				}
			}
			
			msg= this;
		}
		catch (Exception e) {	
			e.printStackTrace();
		} 
		return msg;
	}	
}
