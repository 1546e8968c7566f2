/*
 * Declares the callbacks a login flow reports through: login outcomes (success with a
 * SimpleAccount, failure with a code, wrong password, timeout, received verify code, send error),
 * plus token change results and sid refresh.
 */
package com.tencent.msf;

import com.tencent.qphone.base.remote.SimpleAccount;

public interface IHallLoginListener {

    public void onLoginFailed(String uin, int retCode, String msg);

    public void onLoginPassError(String uin, String pass);

    public void onLoginRecvVerifyCode(String uin, byte[] verifyCode, String redirect);

    public void onLoginSucc(SimpleAccount simpleAccount);

    public void onLoginTimeout(String uin);

    public void onSendLoginMsgError(String uin, int errorCode, String errorMsg);

    public void onChangeTokenSucc();

    public void onChangeTokenContentError(String content);

    public void onSendChangeTokenException(String msg);

    public void onRefreshSidSucc(String nextSidBase64);
}
