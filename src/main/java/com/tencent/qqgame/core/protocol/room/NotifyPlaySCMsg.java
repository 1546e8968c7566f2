/*
 * Represents the server's start-play notice, which has no body: read consumes nothing and returns
 * this object unchanged.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.Msg;

public class NotifyPlaySCMsg extends Msg {
    /* 服务器发送的数据格式
		协议号：SUBCMDID_SC_NOTIFYPLAY
		包体
			
	*/
	
	public NotifyPlaySCMsg(){
		
	}
	
	public NotifyPlaySCMsg(AbstractMsg bodyObject) {
        copyFrom(bodyObject);
    }

	protected void copyFrom(AbstractMsg bodyObject) {
        super.copyFrom(bodyObject);
        if (bodyObject != null && bodyObject instanceof NotifyPlaySCMsg) {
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
