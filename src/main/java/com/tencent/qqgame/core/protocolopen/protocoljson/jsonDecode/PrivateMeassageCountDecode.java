package com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode;

import com.tencent.qqgame.core.protocolopen.openstruct.JPrivateMessageCountStruct;
import com.tencent.qqgame.core.protocolopen.protocoljson.JsonMsg;
import com.tencent.qqgame.core.sharedata.protocolTools;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMeassageCountDecode extends JsonMsg {

	public PrivateMeassageCountDecode(int cmd, byte[] receiveData) {
		super(cmd, receiveData);
	}
	private static final String KEY_entry  = "entry";
	private static final String KEY_count  = "count";
	public JPrivateMessageCountStruct messageCountStruct = null;
	
	/**
	 * Expects {"entry":{"count":n}}. A missing count reads as -1. A missing entry object throws,
	 * is printed, and leaves count at the struct's initial value.
	 */
	protected void decode(byte[] receiveData){
		messageCountStruct = new JPrivateMessageCountStruct();
		try {
			String json = new String(receiveData);
			JSONObject jsonObj = new JSONObject(json);		
			JSONObject JjPrivateMessageStruct = jsonObj.getJSONObject(KEY_entry);
			messageCountStruct.count = JjPrivateMessageStruct.optInt(KEY_count, -1);
			protocolTools.debug("PrivateMeassageCountDecode<<<<**jsonObj="+jsonObj);
			protocolTools.debug("PrivateMeassageCountDecode<<<<**count="+messageCountStruct.count);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	public String toString(){
		String ret = super.toString();
		ret += "count=" + messageCountStruct.count + "";
		return ret;
	}
}
