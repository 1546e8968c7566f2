package com.tencent.qphone.base.remote;

/**
 * Stand-in for the outside sign-in framework (com.tencent.qphone.base): a message the app sends
 * to the service, handed back to the listeners with the answer.
 */
public class ToServiceMsg {
	public final String uin;
	public final String serviceCmd;
	public final byte[] wupBuffer;

	public ToServiceMsg(String uin, String serviceCmd, byte[] wupBuffer) {
		this.uin = uin;
		this.serviceCmd = serviceCmd;
		this.wupBuffer = wupBuffer;
	}
}
