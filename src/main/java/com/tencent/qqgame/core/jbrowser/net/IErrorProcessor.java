package com.tencent.qqgame.core.jbrowser.net;

/**
 * 网络请求错误处理器接口 <br><br>
 */
public interface IErrorProcessor {

	/**
	 * 处理错误
	 * 
	 * @param pMsg 请求
	 * @param rMsg 应答
	 */
	void handleError(HttpMsg pMsg, HttpMsg rMsg);
}
