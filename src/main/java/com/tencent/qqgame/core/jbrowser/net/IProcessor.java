package com.tencent.qqgame.core.jbrowser.net;

/**
 * 网络请求处理器接口 <br><br>
 */
public interface IProcessor extends IErrorProcessor {

	/**
	 * 解码
	 * @param pMsg 请求
	 * @param rMsg 应答
	 */
	void decode(HttpMsg pMsg, HttpMsg rMsg);

	/**
	 * 状态改变
	 * @param pMsg 请求
	 * @param rMsg 应答
	 * @param index 索引
	 * @return 处理了此次状态改变，返回true，否则，返回false
	 */
	boolean statusChanged(HttpMsg pMsg, HttpMsg rMsg, int index);
}
