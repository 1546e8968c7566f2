package com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode;

import com.tencent.qqgame.core.protocolopen.openstruct.PeopleInfo;
import com.tencent.qqgame.core.sharedata.protocolTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a JSON array of people into peopleInfo, where index i matches element i. peopleInfo stays
 * null for a null or empty array, so check it before indexing.
 */
public class PeopleInfoDecode {
	/** 用户Id */
	public static final String KEY_id = "id"; 
	/** 昵称 */
	public static final String KEY_nickname = "nickname"; 
	public static final String KEY_displayName = "displayName"; 
	/** 生日 */
	public static final String KEY_birthday = "birthday"; 
	/** 头像  */
	public static final String KEY_thumbnailUrl = "thumbnailUrl"; 
	/** 血型 */
	public static final String KEY_bloodType = "bloodType"; 
	/**是否安装游戏*/
	public static final String KEY_hasApp = "hasApp"; 
	/** 性别 */	
	public static final String KEY_gender = "gender"; 
	/**  地址*/
	public static final String KEY_addresses = "addresses"; 
	/**S开通*/
	public static final String KEY_sqq = "sqq"; 
	/**游戏vip开通 */
	public static final String KEY_gamevip = "gamevip"; 
	/**黄钻开通 */
	public static final String KEY_yellow = "yellow"; 

	PeopleInfo[] peopleInfo=null;
	public PeopleInfoDecode(JSONArray JDisStructArray){
		if(JDisStructArray!=null)
		{
			decode(JDisStructArray);
		}
	
	}

	public void decode(JSONArray JDisStructArray)
	{

		int friendSize = JDisStructArray.length();
		if(friendSize>0){
			peopleInfo = new PeopleInfo[friendSize];
		}else{
			return;
		}
		for(int index = 0;index<friendSize;index++)
		{
			JSONObject every = null;
			try {
				every = (JSONObject)JDisStructArray.get(index);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			PeopleInfo tempPeopleInfo = new PeopleInfo();	
			try {
				// id is the only required key. If it is missing, the remaining fields keep
				// PeopleInfo's defaults.
				tempPeopleInfo.id = every.getString(KEY_id);
				// Absent optional keys read as "" for text and false for flags.
				tempPeopleInfo.nickname = every.optString(KEY_nickname, "");
				tempPeopleInfo.displayName = every.optString(KEY_displayName, "");
				tempPeopleInfo.birthday = every.optString(KEY_birthday, "");
				tempPeopleInfo.thumbnailUrl = every.optString(KEY_thumbnailUrl, "");
				tempPeopleInfo.bloodType = every.optString(KEY_bloodType, "");
				tempPeopleInfo.hasApp = every.optBoolean(KEY_hasApp, false);
				tempPeopleInfo.gender = every.optString(KEY_gender, "");
				tempPeopleInfo.addresses = every.optString(KEY_addresses, "");
				tempPeopleInfo.sqq = every.optBoolean(KEY_sqq, false);
				tempPeopleInfo.gamevip = every.optBoolean(KEY_gamevip, false);
				tempPeopleInfo.yellow = every.optBoolean(KEY_yellow, false);
				
				protocolTools.debug("PeopleInfoDecode<<<<**tempPeopleInfo="+tempPeopleInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}			
			// stored even when a field could not be read
			peopleInfo[index] = tempPeopleInfo;
		}
	}
}
