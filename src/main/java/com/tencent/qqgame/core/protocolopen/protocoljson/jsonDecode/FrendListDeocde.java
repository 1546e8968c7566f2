package com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode;

import com.tencent.qqgame.core.protocolopen.openstruct.JFriendsListStruct;
import com.tencent.qqgame.core.protocolopen.protocoljson.JsonMsg;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrendListDeocde extends JsonMsg {


	public FrendListDeocde(int cmd, byte[] receiveData) {
		super(cmd, receiveData);
		
	}
	private static final String KEY_entry  = "entry";
	private static final String KEY_totalResults = "totalResults";
	private static final String KEY_itemsPerPage = "itemsPerPage";
	public JFriendsListStruct friendsListStruct = null;
	
	/**
	 * totalResults is required, and if it is missing no friends are read. itemsPerPage defaults to
	 * -1. A missing entry array leaves the friend list empty.
	 */
	protected void decode(byte[] receiveData){
		
	
		friendsListStruct = new JFriendsListStruct();
		try {
			String json = new String(receiveData);
			JSONObject object = new JSONObject(json);
			
			friendsListStruct.totalResults = object.getInt(KEY_totalResults);
			friendsListStruct.itemsPerPage = object.optInt(KEY_itemsPerPage, -1);
			
			JSONArray JDisStructArray = object.optJSONArray(KEY_entry);

			if(JDisStructArray != null)
			{
				// A non-object element throws and ends the loop. Friends added before it are kept.
				for(int idx_frd = 0;idx_frd < JDisStructArray.length();idx_frd++)
				{
					JSONObject jsonFrd = JDisStructArray.getJSONObject(idx_frd);
					SimplePeopleInfoDecode simplePeopleInfodecode = new SimplePeopleInfoDecode(jsonFrd);			
					friendsListStruct.FriendsInfo.add(simplePeopleInfodecode.simplePeopleInfo);				
				}	
			}			
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	public String toString(){
		String ret = super.toString();
		ret += "totalResults=" + friendsListStruct.totalResults + ",";
		ret += "itemsPerPage=" + friendsListStruct.itemsPerPage + "";
		return ret;
	}
}
