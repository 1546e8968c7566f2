package com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode;

import com.tencent.qqgame.core.protocolopen.openstruct.JWapPageStruct;
import com.tencent.qqgame.core.protocolopen.protocoljson.JsonMsg;
import com.tencent.qqgame.core.sharedata.protocolTools;

public class WapPageDecode extends JsonMsg {

	public WapPageDecode(int cmd, byte[] receiveData) {
		super(cmd, receiveData);
	}
	/**
	 * Created at field initialisation, so pageStruct is non-null even before decode().
	 */
	public JWapPageStruct pageStruct = new JWapPageStruct();
	
	/**
	 * No JSON parsing: the raw body is stored as the page text.
	 */
	protected void decode(byte[] receiveData){
		
		pageStruct.page = new String(receiveData);
		
		protocolTools.debug("page<<<<**page="+pageStruct.page);
	}
	
	public String toString(){
		String ret = super.toString();
		ret += "page=" + pageStruct.page + "";
		
		return ret;
	}
}
