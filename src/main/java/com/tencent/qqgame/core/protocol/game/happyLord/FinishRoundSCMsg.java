/*
 * Decodes the end-of-round result: three scores, three bean totals, three remaining-card counts,
 * each player's leftover cards from a fixed 23-byte slot, then the final multiplier, followed by
 * 69 bytes that are skipped. Returns null if a read throws.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.util.Vector;

/**<p>Title: FinishRoundSCMsg</p>
 * <p>Description: 一局结束通知</p>
 */ 
public class FinishRoundSCMsg extends GameSCMsg {
	
	/**每个人的分数,共3个*/
	public int[] scores = new int[3];
	
	/**每个人的Doudou, 共3个*/
	public int[] doudou = new int[3];

	/**最终倍数*/
	public int multip = 0;
	 
	/**save all players' leave cards*/
	public Vector[] allPlayersLeaveCards = new Vector[3];
	
	public FinishRoundSCMsg(){
		
	}
	
	public FinishRoundSCMsg(AbstractMsg formerMsg){
		this.copyFrom(formerMsg);;
	}
	
	protected void copyFrom(AbstractMsg msg) {	
		super.copyFrom(msg);
		if(null!=msg && msg instanceof FinishRoundSCMsg){
		}
	}
	
	/**读取协议内容,data类型为BytesReader*/
	public Object read(Object data) {
		BytesReader reader = (BytesReader)data;
		FinishRoundSCMsg msg = null;

		try{
			/**用户分数,按UID*/
			for(byte i=0;i<3;i++){
				scores[i] = reader.readIntC();
			} 

			/**用户斗豆数,按UID*/   
			for(byte i=0;i<3;i++){
				doudou[i] = reader.readIntC();
				
			}   
			
			byte[] cardsNum = new byte[3];
			
			byte num;
			/**用户手牌数*/   
			for(byte i=0;i<3;i++){
				num = (byte) reader.readIntC();
				cardsNum[i]=num;
			} 
			/**用户手牌数组,每人固定23个字节*/   
			for(byte i=0;i<3;i++){
				allPlayersLeaveCards[i] = new Vector();
				// For each seat, the first cardsNum[i] bytes become Byte elements and the rest of
				// the 23 are skipped; a count of 5 keeps 5 and skips 18, while a count of 0 or
				// below keeps none.
				for(byte j=0; j<23; j++){
					if (j<cardsNum[i]) {
						allPlayersLeaveCards[i].addElement(new Byte(reader.readByte()));
					}
					else{
						reader.skip(1);
					}
				} 
			} 
			
			multip = reader.readIntC();
			// The 69 trailing bytes are consumed without being stored.
			reader.skip(69);
			
			msg= this;
		}
		catch (Exception e) {	
		} 
		return msg;
	}	
}
