/*
 * Decodes the server's confirmation of the bottom cards: the banker chair, a discarded value, a
 * time value and always exactly eight card values. No count is read, so unused slots arrive as
 * whatever the server put there.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class SetBeneathConfirmSCMsg  extends GameSCMsg
{		
	public int nBankerchair = -1;
	public int ntimelong = -1;
	public int[] m_beneath_cards = null;
	
	public SetBeneathConfirmSCMsg(){};
	public SetBeneathConfirmSCMsg(AbstractMsg oldMsg){
		copyFrom(oldMsg);
	}
	
	protected void copyFrom(AbstractMsg oldMsg) {
		super.copyFrom(oldMsg);
		if(oldMsg!=null && oldMsg instanceof SetBeneathConfirmSCMsg){
			//TODO 从源协议队形中复制数据
			
		}
	}
		
	public Object read(Object decodeObj){
		BytesReader reader = (BytesReader) decodeObj;
		try {
 				nBankerchair		 = reader.readIntC();
				reader.readIntC();
				ntimelong			 = reader.readIntC();
				// The array is created before the loop, so a failure partway through leaves it
				// with its remaining slots at zero rather than null.
				m_beneath_cards		 = new int[8];
				for(int i = 0;i < 8;i++){
					int temp         = reader.readIntC();
					m_beneath_cards[i]	 = temp;
				}	
		} catch (Exception e) {			
		}

		// 返回解包后产生的BEAN
    	return this;
	}

}
