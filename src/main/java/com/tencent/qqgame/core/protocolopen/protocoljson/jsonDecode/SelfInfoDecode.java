package com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode;

import com.tencent.qqgame.core.protocolopen.openstruct.JPeopleStruct;
import com.tencent.qqgame.core.protocolopen.protocoljson.JsonMsg;
import com.tencent.qqgame.core.sharedata.protocolTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfInfoDecode extends JsonMsg {

	public SelfInfoDecode(int cmd, byte[] receiveData) {
		super(cmd, receiveData);
	}
	private static final String KEY_entry  = "entry";
	private static final String KEY_totalResults  = "totalResults";
	private static final String KEY_itemsPerPage = "itemsPerPage";
	public JPeopleStruct selfInfoStruct = null;
	
	protected void decode(byte[] receiveData){
		selfInfoStruct = new JPeopleStruct();

		try {
			String json = new String(receiveData);
			JSONObject jsonObj = new JSONObject(json);
			
			// totalResults is required. If it is missing, decoding stops before the entry is read
			// and peopleInfo stays empty.
			selfInfoStruct.totalResults = jsonObj.getInt(KEY_totalResults);
			selfInfoStruct.itemsPerPage = jsonObj.optInt(KEY_itemsPerPage, -1);
			
			JSONObject JOmyInfoEntry = jsonObj.getJSONObject(KEY_entry);//基本信息字段	
			// The single entry object is wrapped in a one-element array so PeopleInfoDecode can be
			// reused. Its result then has length 1, and [0] is this entry.
			JSONArray tempArray = new JSONArray();
			tempArray.put(JOmyInfoEntry);
			
			PeopleInfoDecode peopleInfoDecode = new PeopleInfoDecode(tempArray);
			// This reply describes one person, so totalResults is forced to 1 to match the single
			// entry added below. The received value is only logged.
			if(selfInfoStruct.totalResults != 1){
				protocolTools.debug("JmyInfoSCMsg<<<<**ERROR: totalResults Invalid!  "
					+ selfInfoStruct.totalResults);
				selfInfoStruct.totalResults = 1;
			}
			selfInfoStruct.peopleInfo.add(peopleInfoDecode.peopleInfo[0]);
			
			protocolTools.debug("JmyInfoSCMsg<<<<**totalResults="+selfInfoStruct.totalResults);
			protocolTools.debug("JmyInfoSCMsg<<<<**itemsPerPage="+selfInfoStruct.itemsPerPage);
			protocolTools.debug("JmyInfoSCMsg<<<<**myinfo="+peopleInfoDecode.peopleInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public String toString(){
		String ret = super.toString();
		ret += "totalResults=" + selfInfoStruct.totalResults + ",";
		ret += "itemsPerPage=" + selfInfoStruct.itemsPerPage + "";
		return ret;
	}

}
