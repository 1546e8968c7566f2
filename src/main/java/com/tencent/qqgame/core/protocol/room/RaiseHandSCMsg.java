/*
 * Holds the server's raise-hand reply; read consumes no bytes and returns this, and the class
 * declares no fields of its own.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.Msg;

public class RaiseHandSCMsg extends Msg {
    /* 服务器发送的数据格式
	 协议号：SUBCMDID_SC_RAISEHANDEVENT
	包体
	    short    resultID; 	
	*/
	
	
	public RaiseHandSCMsg(){
		
	}

	public RaiseHandSCMsg(AbstractMsg bodyObject) {
        copyFrom(bodyObject);
    }

	/**
	 * Only the superclass copy has an effect.
	 */
	protected void copyFrom(AbstractMsg bodyObject) {
        super.copyFrom(bodyObject);
        if (bodyObject != null && bodyObject instanceof RaiseHandSCMsg) {
            return;
        }
        return;
    }
	
	/*
	 * 读取数据
	 */	
	public Object read(Object obj)
    {
		return this;
    }
		
}
