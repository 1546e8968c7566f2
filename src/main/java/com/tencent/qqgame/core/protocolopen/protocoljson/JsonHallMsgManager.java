package com.tencent.qqgame.core.protocolopen.protocoljson;

import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.BalanceInfoDecode;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.FrendListDeocde;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.PrivateMeassageCountDecode;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.SelfInfoDecode;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.WapPageDecode;
import com.tencent.qqgame.core.sharedata.protocolTools;

public class JsonHallMsgManager {

	/**
	 * json解包核心，分发。
	 */
	public static JsonMsg decode(int cmd, byte[] receiveData) {
		protocolTools.debug("JsonHallMsgManager<<<<**decode: cmd= " + cmd + ",receiveDataLength="
				+ receiveData.length);
		// The whole payload is logged, decoded with the platform default charset.
		protocolTools.debug("JsonHallMsgManager<<<<**decode: receiveData= " + new String(receiveData));
		JsonMsg MSG = null;
		switch( cmd ) {
		case 3://我的好友列表
			MSG = new FrendListDeocde(cmd, receiveData);
			MSG.decode(receiveData);
			break;
		case 4:
			MSG = new SelfInfoDecode(cmd, receiveData);
			MSG.decode(receiveData);
			break;
		case 6://我的未读私信
			MSG = new PrivateMeassageCountDecode(cmd, receiveData);
			MSG.decode(receiveData);
			break;
		case 7:
			MSG = new WapPageDecode(cmd, receiveData);
			MSG.decode(receiveData);
			break;
		case 9:
			MSG = new SelfInfoDecode(cmd, receiveData);
			MSG.decode(receiveData);
			break;
		case 11:
			MSG = new WapPageDecode(cmd, receiveData);
			MSG.decode(receiveData);
			break;
		case 12://我的点券余额
			MSG = new BalanceInfoDecode(cmd, receiveData);
			MSG.decode(receiveData);
			break;
		case 13:
			MSG = new WapPageDecode(cmd, receiveData);
			MSG.decode(receiveData);
			break;
		default:
			break;
		}
		protocolTools.debug("JsonHallMsgManager<<<<**MSG=" + MSG);
		return MSG;
	}
}
