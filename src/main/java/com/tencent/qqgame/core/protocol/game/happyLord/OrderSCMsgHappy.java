/*
 * Decodes the landlord-call notice into five compact ints: current landlord seat, multiplier,
 * caller seat, called flag and next speaker. Returns null if any read throws.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**<p>Title: OrderSCMsgHappy</p>
 * <p>Description: 叫地主（抢地主）通知消息 </p>
 */
public class OrderSCMsgHappy extends GameSCMsg {
	/**当前的地主Id,按UID*/
	public byte currLordId = 0;
	
	/**当前倍数*/
	public int mulitp = 0;
	
	/**叫地主的人,按UID*/
	public byte caller = 0;
	
	/**是否叫地主*/
	public boolean isCalled = false;

	/**下一个说话人Id*/
	public byte nextTalker = -1;
	
	public OrderSCMsgHappy(){
		
	}
	
	public OrderSCMsgHappy(AbstractMsg formerMsg){
		this.copyFrom(formerMsg);;
	}
	
	protected void copyFrom(AbstractMsg msg) {	
		super.copyFrom(msg);
		if(null!=msg && msg instanceof OrderSCMsgHappy){
		}
	}
	
	/**读取协议内容,data类型为BytesReader*/
	public Object read(Object data) {
		BytesReader reader = (BytesReader)data;
		OrderSCMsgHappy msg = null;
		 
		try{
			// Seat values are narrowed to byte, keeping the low eight bits, so a server value of
			// 256 would read as 0.
			currLordId = (byte)reader.readIntC();
			mulitp = reader.readIntC();
			caller = (byte)reader.readIntC();
			// Only exactly 1 counts as called.
			isCalled = (reader.readIntC()==1?true:false);
			nextTalker = (byte) reader.readIntC();
			
			msg = this;

		}
		catch (Exception e) {	

		} 
		return msg;
	}	

}
