package com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode;

import com.tencent.qqgame.core.protocolopen.openstruct.JbalanceStruct;
import com.tencent.qqgame.core.protocolopen.protocoljson.JsonMsg;
import com.tencent.qqgame.core.sharedata.protocolTools;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceInfoDecode extends JsonMsg {

	public BalanceInfoDecode(int cmd, byte[] receiveData) {
		super(cmd, receiveData);
	}
	private static final String KEY_entry  = "entry";
	private static final String KEY_balance  = "balance";
	private static final String KEY_status = "status";
	public JbalanceStruct balanceStruct = null;
	
	/**
	 * Expects {"entry":{"balance":n,"status":n}}. getInt truncates a fractional balance, so 12.7
	 * becomes 12. If parsing fails, the error is only printed, and the struct keeps the fields set
	 * before the failure.
	 */
	protected void decode(byte[] receiveData){
		balanceStruct = new JbalanceStruct();
		try {
			String json = new String(receiveData);
			JSONObject object = new JSONObject(json);
			JSONObject entry = object.getJSONObject(KEY_entry);
			//TODO精度 double 丢失?
			balanceStruct.balance = entry.getInt(KEY_balance);
			balanceStruct.status = entry.getInt(KEY_status);	
			
			protocolTools.debug("JbalanceSCMsg<<<<**balance="+balanceStruct.balance);
			protocolTools.debug("JbalanceSCMsg<<<<**status="+balanceStruct.status);			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	public String toString(){
		String ret = super.toString();
		ret += "balance=" + balanceStruct.balance + ",";
		ret += "status=" + balanceStruct.status + "";
		return ret;
	}
}
