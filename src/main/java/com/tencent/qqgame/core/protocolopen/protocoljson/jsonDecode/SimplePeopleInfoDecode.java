package com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode;

import com.tencent.qqgame.core.protocolopen.openstruct.SimplePeopleInfo;
import com.tencent.qqgame.core.sharedata.protocolTools;

import org.json.JSONException;
import org.json.JSONObject;

public class SimplePeopleInfoDecode {
	public static final String KEY_id = "id"; 
	public static final String KEY_nickname = "nickname"; 
	public static final String KEY_displayName = "displayName"; 
	
	public SimplePeopleInfo simplePeopleInfo = null;
	
	/**
	 * A null object leaves simplePeopleInfo null.
	 */
	public SimplePeopleInfoDecode(JSONObject JDisStruct){
		if(JDisStruct!=null)
		{
			decode(JDisStruct);
		}
	}
	
	public void decode(JSONObject JDisStruct){
		simplePeopleInfo = new SimplePeopleInfo();
		try {
			// id is required. If it is missing, the exception is printed and nickname and
			// displayName keep their defaults, but the object is still kept.
			simplePeopleInfo.id = JDisStruct.getString(KEY_id);
			simplePeopleInfo.nickname = JDisStruct.optString(KEY_nickname, "");	
			simplePeopleInfo.displayName = JDisStruct.optString(KEY_displayName, "");
			
			protocolTools.debug("PeopleInfoDecode<<<<**id="+simplePeopleInfo.id);
			protocolTools.debug("PeopleInfoDecode<<<<**nickname="+simplePeopleInfo.nickname);
			protocolTools.debug("PeopleInfoDecode<<<<**displayName="+simplePeopleInfo.displayName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public String toString(){
		String ret = "";
		ret += "id=" + simplePeopleInfo.id + ",";
		ret += "nickname=" + simplePeopleInfo.nickname + ",";
		ret += "displayName=" + simplePeopleInfo.displayName + "";
		return ret;
	}
}
