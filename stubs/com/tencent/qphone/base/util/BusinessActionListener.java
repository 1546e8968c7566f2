package com.tencent.qphone.base.util;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;

/**
 * Stand-in for the outside sign-in framework (com.tencent.qphone.base): what BusinessHelper
 * reports, always on the main thread.
 */
public interface BusinessActionListener {
	void onRecvBusinResp(ToServiceMsg to, FromServiceMsg from);

	void onSendMsgError(ToServiceMsg to, int errorCode, String errMsg);

	void onUserNoLogin(String openid, ToServiceMsg to, FromServiceMsg from);

	void onWaiteRespTimeout(ToServiceMsg to);

	void onRecvBusinCode(int cmd, int errorCode, String errMsg, int cookie, byte[] businBuf, String openid);

	void onRecvBusinCodeTimeout(FromServiceMsg from);
}
