/*
 * Decodes the server's forced-quit notice: a compact int reason followed by a fixed 256-byte text
 * field turned into pForceMsg through Tools.replaceGB2312Str. A failed read prints the stack trace
 * and returns null.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.Tools;

/**<p>Title: ForceQuitSCMsg</p>
 * <p>Description: 服务器通知我强退消息</p>
 */
public class ForceQuitSCMsg extends GameSCMsg {
	
	public int reason = 0;
	
	public String pForceMsg = "";
	
	public ForceQuitSCMsg(){
		
	}
	
	public ForceQuitSCMsg(AbstractMsg formerMsg){
		this.copyFrom(formerMsg);;
	}
	
	protected void copyFrom(AbstractMsg msg) {	
		super.copyFrom(msg);
		if(null!=msg && msg instanceof ForceQuitSCMsg){
		}
	}
	
	/**读取协议内容,data类型为BytesReader*/
	public Object read(Object data) {
		BytesReader reader = (BytesReader)data;
		ForceQuitSCMsg msg = null;
		
		try{
			reason = reader.readIntC();
			// The buffer size fixes how many bytes are taken for the text, whatever the text's
			// actual length.
			byte[] mBuffer = new byte[256];
			reader.read(mBuffer);
			pForceMsg = Tools.replaceGB2312Str(mBuffer);
			msg= this;
		}
		catch (Exception e) {
			e.printStackTrace();
		} 
		return msg;
	}	
}
