/*
 * Decodes the post-round bean settlement text: a fixed 256-byte field into gifMsg, then a fixed
 * 128-byte field into gifTip, each through Tools.replaceGB2312Str. Returns null if either read
 * throws, leaving any string not yet read at null.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.Tools;

/**<p>Title: GiftTipSCMsg</p>
 * <p>Description: 通知一局结束后,斗豆结算结果的文字消息</p>
 */ 
public class GiftTipSCMsg extends GameSCMsg {
	
	/**用于服务器图片提示语 not to use*/ 
	public String gifMsg = null;
	
	/**用于客户端显示 not to use*/
	public String gifTip = null;
	
	public GiftTipSCMsg(){
		
	}
	
	public GiftTipSCMsg(AbstractMsg formerMsg){
		this.copyFrom(formerMsg);;
	}
	
	protected void copyFrom(AbstractMsg msg) {	
		super.copyFrom(msg);
		if(null!=msg && msg instanceof GiftTipSCMsg){
		}
	}
	 
	/**读取协议内容,data类型为BytesReader*/
	public Object read(Object data) {
		BytesReader reader = (BytesReader)data;
		GiftTipSCMsg msg = null;
		try{
			byte[] mBuffer = new byte[256];
			reader.read(mBuffer);
			gifMsg = Tools.replaceGB2312Str(mBuffer); //not be used
			// A new buffer of the smaller size is needed so the second read takes exactly 128
			// bytes.
			mBuffer = new byte[128];
			reader.read(mBuffer); 
			gifTip = Tools.replaceGB2312Str(mBuffer);  //not to be used
			msg= this;
		}
		catch (Exception e) {	
		} 
		return msg;
	}	
}
