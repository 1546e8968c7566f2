/*
 * Callbacks WeiBoLogicManager fires for login, picture upload and post results, plus a
 * registration prompt.
 */
package com.tencent.qqgame.module.weibo;

public interface IWeiBoMsgListener {

	public void notifyRegisterWeiBo();

	public void notifyLoginSC(int value, String text);
	
	public void notifyUploadPicSC(int value, String text);

	public void notifyPostMsgSC(int value, String text);
}
