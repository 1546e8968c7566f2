/*
 * Decodes a ready notice: a seat id, narrowed to its low 8 bits, and a type value. A read failure
 * leaves the -1 defaults in place.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class UserReadySCMsg  extends GameSCMsg
{		
	public byte seatId = -1;
	public int type = -1;
	
	public UserReadySCMsg(){};
	public UserReadySCMsg(AbstractMsg oldMsg){
		copyFrom(oldMsg);
	}
	
	protected void copyFrom(AbstractMsg oldMsg) {
		super.copyFrom(oldMsg);
		if(oldMsg!=null && oldMsg instanceof UserReadySCMsg){

		}
	}
		
	public Object read(Object decodeObj){
		BytesReader reader = (BytesReader) decodeObj;
		try {
			// The byte cast truncates the value, so seat values above 127 would read as negative.
			seatId = (byte) reader.readIntC();
			type  = reader.readIntC();
		} catch (Exception e) {
		}
		return this;
	}

}
