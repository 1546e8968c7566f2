/*
 * Carries one HTTP exchange between a sender and its handlers. The caller builds it with a URL, a
 * body and an IProcessor, then sets the method, headers, priority and error handling, and the
 * sender reads them back. The same type serves as the reply: its header table then holds the
 * response headers and data holds the body, while public fields such as responseCode, curLen and
 * totalLen report status and progress. The headers live in a Hashtable, so a null key or value is
 * rejected with an exception.
 */
package com.tencent.qqgame.core.jbrowser.net;

import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 一次http请求或应答 <br><br>
 * 请求时携带地址、方法、请求头、数据和处理器; HttpCommunicator 发送它, 并用同一个类构造应答:
 * 应答的请求头存放收到的响应头, data 存放收到的数据.
 */
public class HttpMsg {
	/** 消息号(请求的命令号) */
	private int msgID;
	/** 游戏ID, 开放平台请求使用 */
	private int gameID;
	/** 请求地址 */
	private String url;
	/** 实际请求地址, 重定向时改变 */
	private String realUrl;
	/** 请求方法, GET 或 POST */
	private String requestMethod = "GET";
	/** 请求头(应答中为响应头) */
	private Hashtable<String, String> properties = new Hashtable<String, String>();
	/** 发送或收到的数据 */
	private byte[] data;
	/** 处理器 */
	private IProcessor processor;
	/** 错误处理器 */
	private IErrorProcessor errorProcessor;
	/** 出错时是否交给错误处理器 */
	private boolean processingError = true;
	/** 优先级: 5 高, 1 低 */
	private int priority = 5;
	/** 发送序列号 */
	private int serial;
	/** 错误描述 */
	private String errorString;
	/** 只接受包含此串的Content-Type, 为空时不限制 */
	private String limitedContentType;
	/** 接收数据的输出流, 为空时数据存入 data */
	private OutputStream output;
	/** 写入输出流时的缓冲区大小 */
	private int downloadBufSize = 1024;
	/** 是否忽略400K的包大小限制 */
	private boolean igoreBigPkg = false;

	/** 应答码 */
	public int responseCode;
	/** 协议类型: 0 JCE, 1 JSON, 2 WUP */
	public int protocolType = 0;
	/** 已收到的长度 */
	public long curLen;
	/** 总长度 */
	public long totalLen;
	/** 为true时不发送Q-UA头 */
	public boolean noUseQua;
	/** 是否为支付验证请求 */
	public boolean bVerifyPayment;
	/** 请求的内容类型, 以text/html开头时接受文本应答 */
	public String requestContentType;

	/**
	 * @param url 地址
	 * @param data 数据
	 * @param processor 处理器
	 */
	public HttpMsg(String url, byte[] data, IProcessor processor) {
		this.url = url;
		// realUrl starts out equal to url, and only setRealUrl changes it. url has no setter, so
		// getUrl returns the address the message was built with even after a redirect.
		this.realUrl = url;
		this.data = data;
		this.processor = processor;
	}

	/**
	 * @param msgID 消息号
	 */
	public HttpMsg(int msgID, String url, byte[] data, IProcessor processor) {
		// The constructors chain down to the three-argument one and then set their extra id; any
		// id a constructor does not take stays 0.
		this(url, data, processor);
		this.msgID = msgID;
	}

	/**
	 * @param gameID 游戏ID
	 * @param msgID 消息号
	 */
	public HttpMsg(int gameID, int msgID, String url, byte[] data, IProcessor processor) {
		this(msgID, url, data, processor);
		this.gameID = gameID;
	}

	public int getMSGID() {
		return msgID;
	}

	public int getGAMEID() {
		return gameID;
	}

	public String getUrl() {
		return url;
	}

	public String getRealUrl() {
		return realUrl;
	}

	public void setRealUrl(String realUrl) {
		this.realUrl = realUrl;
	}

	public String getRequestMethod() {
		return requestMethod;
	}

	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}

	public String getRequestProperty(String key) {
		return properties.get(key);
	}

	/**
	 * A second call with the same key replaces the earlier value.
	 */
	public void setRequestProperty(String key, String value) {
		properties.put(key, value);
	}

	/**
	 * @return 所有请求头的名字
	 */
	public Enumeration<String> keys() {
		// The enumeration walks the live table, and Hashtable gives no defined order for its keys.
		return properties.keys();
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public IProcessor getProcessor() {
		return processor;
	}

	public void setProcessor(IProcessor processor) {
		this.processor = processor;
	}

	public IErrorProcessor getErrorProcessor() {
		return errorProcessor;
	}

	public void setErrorProcessor(IErrorProcessor errorProcessor) {
		this.errorProcessor = errorProcessor;
	}

	public boolean isProcessingError() {
		return processingError;
	}

	/**
	 * Defaults to true, so errors go to the error processor unless a caller turns this off.
	 */
	public void setProcessingError(boolean processingError) {
		this.processingError = processingError;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		// The value is not range-checked; anything outside 1 to 5 is stored as given.
		this.priority = priority;
	}

	public int getSerial() {
		return serial;
	}

	public void setSerial(int serial) {
		this.serial = serial;
	}

	public String getErrorString() {
		return errorString;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	/**
	 * Neither this field nor the three read below has a setter in this class, so they keep their
	 * initial values (null, null, 1024, false) unless set from within it.
	 */
	public String getLimitedContentType() {
		return limitedContentType;
	}

	public OutputStream getOutput() {
		return output;
	}

	public int getDownloadBufSize() {
		return downloadBufSize;
	}

	public boolean isIgoreBigPkg() {
		return igoreBigPkg;
	}
}
