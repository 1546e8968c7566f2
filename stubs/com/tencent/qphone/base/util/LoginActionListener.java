package com.tencent.qphone.base.util;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qphone.base.remote.ToServiceMsg;

/**
 * Stand-in for the outside sign-in framework (com.tencent.qphone.base): what LoginHelper reports,
 * always on the main thread.
 */
public interface LoginActionListener {
	void onLoginTimeout(String uin);

	void onLoginSucc(SimpleAccount account);

	void onLoginRecvVerifyCode(String uin, byte[] vcPic, String vcPicReason);

	void onLoginPassError(String uin, String errMsg);

	void onLoginFailed(String uin, int errCode, String errMsg);

	void onSendLoginMsgError(String uin, int ret, String errMsg);

	void onChangeTokenSucc(ToServiceMsg toServiceMsg, FromServiceMsg fromServiceMsg);
}
