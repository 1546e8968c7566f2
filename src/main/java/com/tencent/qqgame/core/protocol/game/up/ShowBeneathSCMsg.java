/*
 * Decodes the bottom cards shown for a banker: the banker chair, a card count, a discarded value,
 * a one-byte trump shape and then exactly count card values. Unlike the fixed-slot messages, this
 * body is variable-length and driven by the count.
 */
package com.tencent.qqgame.core.protocol.game.up;

import java.util.ArrayList;
import java.util.List;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class ShowBeneathSCMsg  extends GameSCMsg
{		
	public int banker_Chair = -1;
	public byte trump_shape  = -1;
	public int[] m_beneath_cards = null;
	
	public ShowBeneathSCMsg(){};
	public ShowBeneathSCMsg(AbstractMsg oldMsg){
		copyFrom(oldMsg);
	}
	
	protected void copyFrom(AbstractMsg oldMsg) {
		super.copyFrom(oldMsg);
		if(oldMsg!=null && oldMsg instanceof ShowBeneathSCMsg){
			//TODO 从源协议队形中复制数据
			
		}
	}
		
	public Object read(Object decodeObj){
		BytesReader reader = (BytesReader) decodeObj;
		try {
				banker_Chair         = reader.readIntC();
				int kittysize		 = reader.readIntC();
				reader.readIntC();
				trump_shape          =reader.readByte();
				List<Integer> cards  = new ArrayList<Integer>();
				// A zero or negative count skips the loop and yields an empty array.
				for(int i = 0;i < kittysize;i++){
					int temp         = reader.readIntC();
					cards.add(temp);
				}
				// The array is built only after all cards are read, so a failure mid-loop leaves
				// m_beneath_cards null rather than partial.
				m_beneath_cards		 = new int[cards.size()];
				for(int i = 0;i < m_beneath_cards.length;i++){
					m_beneath_cards[i]	 = cards.get(i);
				}	
		} catch (Exception e) {			
		}
    	return this;
	}

}
