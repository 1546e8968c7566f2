package com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode;

import com.tencent.qqgame.core.protocolopen.openstruct.JPeopleStruct;
import com.tencent.qqgame.core.protocolopen.protocoljson.JsonMsg;
import com.tencent.qqgame.core.sharedata.protocolTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoDecode extends JsonMsg {

	public UserInfoDecode(int cmd, byte[] receiveData) {
		super(cmd, receiveData);
	}
	private static final String KEY_entry  = "entry";
	private static final String KEY_totalResults  = "totalResults";
	public JPeopleStruct friendInfoStruct = null;
	/**
	 * Expects totalResults and an entry array of people. JsonHallMsgManager.decode never
	 * constructs this class.
	 */
	protected void decode(byte[] receiveData){
		friendInfoStruct = new JPeopleStruct();
		try {
			String json = new String(receiveData);
			JSONObject object = new JSONObject(json);
			friendInfoStruct.totalResults = object.getInt(KEY_totalResults);

			JSONArray JOmyInfoEntry = object.getJSONArray(KEY_entry); //基本信息字段		
		
			PeopleInfoDecode myInfoDecode = new PeopleInfoDecode(JOmyInfoEntry);
			protocolTools.debug("JmyInfoSCMsg<<<<**totalResults="+friendInfoStruct.totalResults);
			protocolTools.debug("JmyInfoSCMsg<<<<**itemsPerPage="+friendInfoStruct.itemsPerPage);
			protocolTools.debug("JmyInfoSCMsg<<<<**myInfoDecode size="+(myInfoDecode.peopleInfo == null ? 0 : myInfoDecode.peopleInfo.length));
			protocolTools.debug("JmyInfoSCMsg<<<<**myinfo="+myInfoDecode.peopleInfo);
			// Copies up to totalResults entries, stopping early when the entry array holds fewer (an
			// empty one leaves peopleInfo null).
			// For example, totalResults 3 reads peopleInfo[0] to [2].
			for(int i = 0;myInfoDecode.peopleInfo != null && i<friendInfoStruct.totalResults && i<myInfoDecode.peopleInfo.length;i++){
				friendInfoStruct.peopleInfo.add(myInfoDecode.peopleInfo[i]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public String toString(){
		String ret = super.toString();
		ret += "totalResults=" + friendInfoStruct.totalResults + ",";
		ret += "itemsPerPage=" + friendInfoStruct.itemsPerPage + "";
		return ret;
	}
}
