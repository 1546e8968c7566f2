package com.tencent.qphone.base.remote;

import java.util.HashMap;

/**
 * Stand-in for the outside sign-in framework (com.tencent.qphone.base): the service's answer to a
 * ToServiceMsg, with its result code, its WUP buffer and named attributes.
 */
public class FromServiceMsg {
	public String serviceCmd;
	public int resultCode;
	private final int requestSsoSeq;
	private final byte[] wupBuffer;
	private final HashMap<String, Object> attributes = new HashMap<String, Object>();

	public FromServiceMsg(int requestSsoSeq, String serviceCmd, int resultCode, byte[] wupBuffer) {
		this.requestSsoSeq = requestSsoSeq;
		this.serviceCmd = serviceCmd;
		this.resultCode = resultCode;
		this.wupBuffer = wupBuffer;
	}

	public int getResultCode() {
		return resultCode;
	}

	public byte[] getWupBuffer() {
		return wupBuffer;
	}

	public int getRequestSsoSeq() {
		return requestSsoSeq;
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void addAttribute(String name, Object value) {
		attributes.put(name, value);
	}
}
