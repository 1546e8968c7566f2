package com.qq.jce.wup;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/**
 * Stand-in for the outside WUP packet classes (com.qq.jce.wup), written from its callers: a
 * request or reply, the named values of UniAttribute addressed to a servant's function. encode()
 * gives a 4-byte big-endian length (counting itself) and then a JCE struct: 1 short version (3
 * for UniPacket(true), else 2), 4 int request id, 5 string servant name, 6 string function name,
 * 7 bytes the values (UniAttribute.encode). decode reads that back; the version does not change
 * how the values are kept.
 */
public class UniPacket extends UniAttribute {
	private short version;
	private int requestId;
	private String servantName = "";
	private String funcName = "";

	public UniPacket() {
		this(false);
	}

	public UniPacket(boolean useVersion3) {
		version = (short) (useVersion3 ? 3 : 2);
	}

	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	public int getRequestId() {
		return requestId;
	}

	public void setServantName(String servantName) {
		this.servantName = servantName;
	}

	public String getServantName() {
		return servantName;
	}

	public void setFuncName(String funcName) {
		this.funcName = funcName;
	}

	public String getFuncName() {
		return funcName;
	}

	public byte[] encode() {
		JceOutputStream os = new JceOutputStream();
		os.setServerEncoding(encodeName);
		os.write(version, 1);
		os.write(requestId, 4);
		os.write(servantName, 5);
		os.write(funcName, 6);
		os.write(super.encode(), 7);
		byte[] body = os.toByteArray();
		byte[] packet = new byte[4 + body.length];
		int len = packet.length;
		packet[0] = (byte) (len >> 24);
		packet[1] = (byte) (len >> 16);
		packet[2] = (byte) (len >> 8);
		packet[3] = (byte) len;
		System.arraycopy(body, 0, packet, 4, body.length);
		return packet;
	}

	public void decode(byte[] buffer) {
		if (buffer.length < 4) {
			throw new IllegalArgumentException("packet shorter than its length field");
		}
		int len = ((buffer[0] & 0xFF) << 24) | ((buffer[1] & 0xFF) << 16)
				| ((buffer[2] & 0xFF) << 8) | (buffer[3] & 0xFF);
		if (len != buffer.length) {
			throw new IllegalArgumentException("packet length " + len + " but " + buffer.length + " bytes");
		}
		byte[] body = new byte[len - 4];
		System.arraycopy(buffer, 4, body, 0, body.length);
		JceInputStream is = new JceInputStream(body);
		is.setServerEncoding(encodeName);
		version = is.read(version, 1, true);
		requestId = is.read(requestId, 4, true);
		servantName = is.read(servantName, 5, true);
		funcName = is.read(funcName, 6, true);
		super.decode(is.read(new byte[0], 7, true));
	}
}
