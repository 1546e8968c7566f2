/*
 * Decodes the score message into four per-seat values in m_score, after skipping one leading
 * value; a read failure leaves the array partly filled or null.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class ResultSCMsg  extends GameSCMsg
{		
	public int[] m_score = null;
	
	public ResultSCMsg()
	{};
	public ResultSCMsg(AbstractMsg oldMsg){
		copyFrom(oldMsg);
	}
	
	protected void copyFrom(AbstractMsg oldMsg) {
		super.copyFrom(oldMsg);
		if(oldMsg!=null && oldMsg instanceof ResultSCMsg){
			//TODO 从源协议队形中复制数据
			
		}
	}
		
	public Object read(Object decodeObj){
		BytesReader reader = (BytesReader) decodeObj;
		try {
			reader.readIntC();
			m_score = new int[4];
			for(int i = 0;i < 4; i++){
				m_score[i] = reader.readIntC();
			}
		} catch (Exception e) {
		}

		// 返回解包后产生的BEAN
    	return this;
	}

}
