/*
 * Parses system and bulletin messages into MsgInfo objects, adjusting each link and forcing a
 * fixed display time for some message types.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.HallMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

/**
 * 类名称:系统消息-服务器返回系统消息通知的数据包
 */

public class SystemMsgSCMsg extends HallMsg {
	
	/** 消息的总个数 */
	public short arrayLength = -1;
	
	/** 消息数组 */
	public MsgInfo[] msginfo = null;
	
	/**
	 * 构造一个SystemMsgSCMsg实例。系统消息-服务器返回系统消息通知的数据包
	 */
	public SystemMsgSCMsg() {
	}

	// 去掉"http://"之前的前缀
	private String getRealUrl(String srcUrl){
		String retUrl = "";
		if(srcUrl != null && srcUrl.trim().length() > 0){
			int index = srcUrl.toLowerCase().indexOf("http://");
			if(index != -1){
				retUrl = srcUrl.substring(index);
			}else{
				retUrl = srcUrl;
			}
		  }
		return retUrl;
	}

	public SystemMsgSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);

		if (msg != null && msg instanceof SystemMsgSCMsg) {
		}
	}

	public Object read(Object in) {
		BytesReader reader = (BytesReader) in;
		try {
			this.arrayLength = reader.readShort();
			// If reading fails partway, the stack trace is printed, later slots of msginfo stay
			// null, and arrayLength still holds the full count.
			this.msginfo = new MsgInfo[arrayLength];
			for(int i = 0; i < arrayLength; i ++){
				msginfo[i] = new MsgInfo();
				this.msginfo[i].ID = reader.readInt();
				this.msginfo[i].Type = reader.readByte();
				this.msginfo[i].Content = reader.readUTF2();
				String _url = reader.readUTF2();
				// Types 'M' and 'm' keep the link exactly as received; every other type goes
				// through getRealUrl.
				if(this.msginfo[i].Type == 'M' || this.msginfo[i].Type == 'm'){
					this.msginfo[i].Url = _url;
				}else{
					this.msginfo[i].Url = getRealUrl(_url);
				}
				this.msginfo[i].LeftButton = reader.readUTF2();
				this.msginfo[i].DelaySecond = reader.readInt();
				// Replaces the received delay with 2 for types 'l', 't' and 'm'; other types keep
				// the value read.
				if(this.msginfo[i].Type == 'l' | this.msginfo[i].Type == 't'
						| this.msginfo[i].Type == 'm'){// 系统消息类型为 "l","m",公告栏类型为"t"
					this.msginfo[i].DelaySecond = 2;
				}
				protocolTools.debug("ID=" + this.msginfo[i].ID 
						+",Type="+(char)this.msginfo[i].Type+"_"+this.msginfo[i].Type
						+",Content="+this.msginfo[i].Content 
						+",Url="  + this.msginfo[i].Url 
						+",LeftButton=" + this.msginfo[i].LeftButton
						+",DelaySecond=" + this.msginfo[i].DelaySecond);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}
}
