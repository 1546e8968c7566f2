/*
 * Decodes the server's call-a-player notice: an action byte, a sub-action byte, then a
 * length-prefixed prompt string, all stored in public fields.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

import java.io.IOException;

//服务器发送叫人打牌协议
public class NotifyCallPlayerSCMsg extends Msg {
    /* 服务器发送的数据格式
		协议号：SUBCMDID_  SC_NOTIFY_CALL_PLAYER
		包体 
				byte    ActionID;
    			byte    subActionID;				不同玩法的提示信息存在差异,该值不一致时表示要处理不同的提示信息
	    		byte    msgLen; 					//提示字符串长度
    			string  msgInfo; 					提示字符串
	*/
		
	public byte subActionID;// 不同玩法的提示信息存在差异
	/**
	 * Stays -1 when the action byte could not be read.
	 */
	public byte ActionID=-1;
	/**
	 * Stays null if reading fails before the prompt text.
	 */
	public String msgInfo=null;
	
	public NotifyCallPlayerSCMsg(){
		
	}

	public NotifyCallPlayerSCMsg(AbstractMsg bodyObject) {
        copyFrom(bodyObject);
    }

	/**
	 * Only the superclass copy has an effect; this class's fields are not copied.
	 */
	protected void copyFrom(AbstractMsg bodyObject) {
        super.copyFrom(bodyObject);
        if (bodyObject != null && bodyObject instanceof NotifyCallPlayerSCMsg) {
            return;
        }
        return;
    }
	
	/*
	 * 读取数据
	 */	
	public Object read(Object obj)
    {
		BytesReader dis=(BytesReader) obj;
		try
        {
            // The order is fixed: action byte, sub-action byte, then a length byte read unsigned
            // (0 to 255, so raw 0xC8 gives 200, not -56), then the prompt of that length.
            ActionID = dis.readByte();
            subActionID = dis.readByte();
            // 获取提示信息长度
            short msgLen = (short) dis.readUnsignedByte();
            // 获取提示信息
            msgInfo = GameMsgData.getString(dis, msgLen);
            protocolTools.debug("parseCallPlayerAction(),subActionID=" + subActionID + ",msgLeng=" + msgLen
                    +",msgInfo:"+msgInfo);

        }
        catch (IOException ex)
        {
            // On a short read, the fields parsed so far are kept and nothing is logged.
            return this;
        }
		
		return this;
    }
		
}
